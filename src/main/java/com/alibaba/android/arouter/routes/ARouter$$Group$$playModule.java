/*
 * Adds one activity route to the map, the message playback and preview screen, keyed by its
 * mixed-case path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.mm.android.playphone.preview.camera.MessagePlayBackAndPreviewActivity;

import java.util.Map;

public class ARouter$$Group$$playModule implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        // ARouter$$Root$$playmodule maps the group name playModule to this class, so a path
        // starting with /playModule loads this entry.
        map.put("/playModule/activity/MessagePlayBackAndPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, MessagePlayBackAndPreviewActivity.class, "/playmodule/activity/messageplaybackandpreviewactivity", "playmodule", null, -1, Integer.MIN_VALUE));
    }
}
