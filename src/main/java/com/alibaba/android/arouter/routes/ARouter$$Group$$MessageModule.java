package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.b.a;
import com.alibaba.android.arouter.facade.d.f;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.mm.android.messagemodule.ui.activity.CommonMessageListActivity;

import java.util.Map;

/**
 * Every path starts with "/MessageModule", but the group is stored lower-case as "messagemodule".
 */
public class ARouter$$Group$$MessageModule implements f {
    @Override
    public void loadInto(Map<String, a> map) {
        map.put("/MessageModule/activity/CommonMessageListActivity", a.a(RouteType.ACTIVITY, CommonMessageListActivity.class, "/messagemodule/activity/commonmessagelistactivity", "messagemodule", null, -1, Integer.MIN_VALUE));
        // Both provider targets here are also registered in ARouter$$Providers$$messagemodule;
        // keep the two lists pointing at the same classes.
        map.put("/MessageModule/provider/MessageProvider", a.a(RouteType.PROVIDER, com.mm.android.messagemodule.provider.f.class, "/messagemodule/provider/messageprovider", "messagemodule", null, -1, Integer.MIN_VALUE));
        map.put("/MessageModule/provider/PushConfigProvider", a.a(RouteType.PROVIDER, com.mm.android.messagemodule.b.a.class, "/messagemodule/provider/pushconfigprovider", "messagemodule", null, -1, Integer.MIN_VALUE));
    }
}
