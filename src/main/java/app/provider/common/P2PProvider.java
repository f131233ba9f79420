/*
 * Contract holding a ServerInfo list that can be read and replaced, plus a backup list that has
 * only a getter here.
 */
package app.provider.common;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.ServerInfo;

import java.util.List;

public interface P2PProvider extends IBaseProvider {

    List<ServerInfo> getBackupServerList();

    void setServerList(List<ServerInfo> serverList);

    List<ServerInfo> getServerList();
}
