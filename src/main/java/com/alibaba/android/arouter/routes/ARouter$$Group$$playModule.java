package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.b.a;
import com.alibaba.android.arouter.facade.d.f;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.mm.android.playphone.preview.camera.MessagePlayBackAndPreviewActivity;

import java.util.Map;

public class ARouter$$Group$$playModule implements f {
    @Override
    public void loadInto(Map<String, a> map) {
        // The leading "/playModule" segment matches the "playModule" key in
        // ARouter$$Root$$playmodule, which maps to this class.
        map.put("/playModule/activity/MessagePlayBackAndPreviewActivity", a.a(RouteType.ACTIVITY, MessagePlayBackAndPreviewActivity.class, "/playmodule/activity/messageplaybackandpreviewactivity", "playmodule", null, -1, Integer.MIN_VALUE));
    }
}
