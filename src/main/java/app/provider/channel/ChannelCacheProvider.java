/*
 * Contract for cached channel data: a generic record by device and String channel id, channel info
 * by device and int channel id, and latest-message parameters selected by a cloud flag.
 */
package app.provider.channel;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.UniChannelInfo;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageParams;
import com.mm.android.mobilecommon.exception.BusinessException;

public interface ChannelCacheProvider<T> extends IBaseProvider {

    T queryChannelCache(String deviceId, String channelId) throws BusinessException;

    UniChannelLatestMessageParams getLatestChannelMessageParams(String deviceId, boolean isCloud);

    UniChannelInfo getChannelInfo(String deviceId, int channelId) throws BusinessException;
}
