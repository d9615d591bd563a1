package cn.draritro.commonsdk;

import com.immomo.gamesdk.bean.MDKPersional;
import com.immomo.gamesdk.http.HttpCallBack;

/**
 * MOMO 登陆回调
 */
class MoMoLoginCallBack implements HttpCallBack<MDKPersional> {
    final MoMoActivity activity;

    MoMoLoginCallBack(MoMoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doSucess(MDKPersional user, String... params) {
        activity.userInfo = user;
        activity.handler.sendEmptyMessage(MoMoHandler.LOGIN_SUCCESS);
    }

    @Override
    public void doFailure(Exception e, int code) {
        activity.handler.sendEmptyMessage(MoMoHandler.LOGIN_FAIL);
    }

    @Override
    public void doCancel() {
        activity.handler.sendEmptyMessage(MoMoHandler.LOGIN_FAIL);
    }
}
