/*
 * Serves recording queries for a device to Android Handler callers. Each public method builds or
 * forwards a request, runs the fetch inside a HandlerTask, a BaseRxOnSubscribe or an rxThread job,
 * and reports back through handler messages 1, 2 or 3. The four paged lookups first fill the
 * caller's RecReqParams from the DeviceDao entry for its serial number. They then read and advance
 * one shared page cursor through pageOf and pageDone. The other lookups pass their arguments
 * straight to the SaaS provider. init must run before any method that uses rxThread, and uninit
 * releases it.
 */
package app.provider.impl;

import android.content.Context;
import android.os.Handler;

import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.usermodule.provider.HandlerTask;

import java.util.ArrayList;
import java.util.List;

import app.provider.ProviderLocator;
import app.main.core.provider.record.RecordProvider;
import c.h.a.a.b.DeviceRecordSource;
import app.module.base.record.source.RecordSource;
import rx.Observable;
import rx.Subscriber;

/**
 * Handler messages: 1 = single result, 2 = failure (arg1 = error code), 3 = record list.
 */
public class RecordQueryImpl implements RecordProvider {

    /**
     * Null until init creates it; queryRecordsByEvent, queryRecordByChannel, filterRecords,
     * queryRecordsByRange and uninit all dereference it.
     */
    RxThread rxThread;


    /**
     * Page cursor of queryRecords, queryRecordFiles, downloadRecord and downloadByTime for the
     * request in pagedParams. Asking again with the same params gets the next page; any other
     * request starts again at page 0. A page is moved on only after a successful fetch.
     */
    int pageIndex = 0;
    /**
     * Compared by reference, not by content: a new RecReqParams object with the same fields still
     * counts as another request and restarts at page 0.
     */
    RecReqParams pagedParams;

    /**
     * Returns the page to fetch without moving the cursor, so two calls with the same params
     * before either finishes both get the same page. For example, a first call with p sets
     * pagedParams to p and returns 0.
     */
    private synchronized int pageOf(RecReqParams params) {
        if (params != pagedParams) {
            pagedParams = params;
            pageIndex = 0;
        }
        return pageIndex;
    }

    /**
     * Moves the cursor to one past the page just fetched, but only while params is still the
     * current request. Example: queryRecords(p) takes page 0, then queryRecordFiles(q) resets the
     * cursor for q before p finishes; when p's fetch succeeds, q's cursor stays at 0.
     */
    private synchronized void pageDone(RecReqParams params, int page) {
        if (params == pagedParams) {
            pageIndex = page + 1;
        }
    }

    @Override
    public void queryRecords(final RecReqParams params, final int count, final Handler handler) {
        // Overwrites the caller's count and limit with getRecordCount, 30 or 16; the count
        // argument is used only as the page size passed to the source below.
        params.setCount(getRecordCount());
        params.setLimit(getRecordCount());
        params.setType("all");
        String loginName=ProviderLocator.getLogicAccountCustomProvider().getUsername(3);

        DeviceDao deviceDao=DeviceDao.getInstance(ProviderLocator.getAppProvider().getAppContext(),loginName);


        // A device missing from DeviceDao still yields a DeviceRecordSource built with null; the
        // platform then falls back to 2 and no device user or password is set.
        final DeviceEntity dev=deviceDao.getDeviceBySN(params.getDeviceSn());
        final RecordSource source = new DeviceRecordSource(dev);
        params.setPlatform(dev!=null?dev.getDevPlatform(): 2);
        if (dev != null) {
            params.setDevUser(dev.getUserName());
            params.setDevPassword(dev.getRealPwd());
        }

        // The page is read on the calling thread before the task is built, so pageDone later
        // matches it against this same params object.
        final int page = pageOf(params);
        new HandlerTask(handler) {
            @Override
            public void doTask() throws BusinessException {

                ArrayList<RecordInfo> items = new ArrayList<>();


                List<RecordInfo> retrunRc=null;
                try {
                    retrunRc = source.findSmdRecords(params, items, page,count);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (handler != null) {
                        handler.obtainMessage(2,
                                (e instanceof BusinessException) ? ((BusinessException) e).errorCode : 1, 1)
                                .sendToTarget();
                    }
                    return ;
                }


                pageDone(params, page);

                // Message 3 carries the list exactly as findSmdRecords returned it, without
                // filtering.
                if (handler != null)
                    handler.obtainMessage(3, retrunRc).sendToTarget();

                
            }
        };
    }

    @Override
    public void queryRecordsByEvent(final String channel, final String deviceSn, final RecordInfo.RecordEventType eventType, final long beginTime, final long endTime, final Handler handler) {

        rxThread.createThreadWithThreadPool(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber subscriber) {
                try {
                    // An absent event type is sent as an empty description; the boolean reply goes
                    // out as message 1, any exception as message 2.
                    boolean result=ProviderLocator.getSaasProvider().setDeviceWindow(deviceSn,beginTime,endTime,channel,eventType==null?"":eventType.getDescription(),15000);
                    handler.obtainMessage(1, result).sendToTarget();
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.obtainMessage(2, (e instanceof BusinessException) ? ((BusinessException) e).errorCode : 1, 1).sendToTarget();
                }
            }
        });

    }

    /**
     * Fixed count used only by playRecord, independent of the app checks in getRecordCount.
     */
    public int getMaxCount(){
        return 30;
    }


    @Override
    public void queryRecordCount(String deviceSn, int beginTime, int endTime, Handler handler) {
        // Does no lookup: it only posts message 1 with a null object, when a handler is given.
        if(handler!=null)
            handler.obtainMessage(1, null).sendToTarget();
    }

    @Override
    public void queryRecordByChannel(final String deviceSn, final String channelId, final int startIndex, final int count, Handler handler) {
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {


                // Unlike the rxThread jobs, this body catches no exceptions; the flag array goes
                // out as message 1 through the handler held by BaseRxOnSubscribe.
                boolean[] results = ProviderLocator.getSaasProvider().listRecordEventFlags(deviceSn, channelId, startIndex, count, RecordInfo.RecordEventType.SaasDeviceAll, 15000);
                if (null != getHander()) {
                    getHander().obtainMessage(1, results).sendToTarget();
                }


            }
        };

        // Uses createThread rather than the pool variant used by the other SaaS calls.
        rxThread.createThread(task);

    }

    @Override
    public void filterRecords(final List unfilterRecords,final String deviceSn,final String channelId,final RecordInfo.RecordEventType eventType, final Handler handler){
        rxThread.createThreadWithThreadPool(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber subscriber) {
                try {
                    // Sends the caller's list as given, with the event description, empty when
                    // eventType is null; the boolean reply becomes message 1.
                    boolean result = ProviderLocator.getSaasProvider().uploadRecords(unfilterRecords, deviceSn, channelId, eventType == null ? "" : eventType.getDescription(), 15000);
                    handler.obtainMessage(1, result).sendToTarget();
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.obtainMessage(2, (e instanceof BusinessException) ? ((BusinessException) e).errorCode : 1, 1).sendToTarget();
                }
            }
        });
    }



    @Override
    public void queryRecordsByRange(final String deviceSn, final String channelId, final int startIndex, final int count,final RecordInfo.RecordEventType recordEventType, Handler handler) {
        rxThread.createThreadWithThreadPool(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber subscriber) {
                try {
                    // Unlike queryRecordsByEvent, the event type object is passed as is rather
                    // than its description; the flag array becomes message 1.
                    boolean[] result = ProviderLocator.getSaasProvider().checkRecordEvents(deviceSn, channelId,startIndex ,count,recordEventType, 15000);
                    handler.obtainMessage(1, result).sendToTarget();
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.obtainMessage(2, (e instanceof BusinessException) ? ((BusinessException) e).errorCode : 1, 1).sendToTarget();
                }
            }
        });
    }


    @Override
    public void queryRecordFiles(final RecReqParams params, int count, final Handler handler) {

         // Same preparation as queryRecords: count and limit from getRecordCount, type "all", and
         // platform and credentials from the DeviceDao entry.
         params.setCount(getRecordCount());
         params.setLimit(getRecordCount());
         params.setType("all");
         String loginName=ProviderLocator.getLogicAccountCustomProvider().getUsername(3);

         DeviceDao deviceDao=DeviceDao.getInstance(ProviderLocator.getAppProvider().getAppContext(),loginName);


        final DeviceEntity dev=deviceDao.getDeviceBySN(params.getDeviceSn());
        final RecordSource source = new DeviceRecordSource(dev);
        params.setPlatform(dev!=null?dev.getDevPlatform(): 2);
        if (dev != null) {
            params.setDevUser(dev.getUserName());
            params.setDevPassword(dev.getRealPwd());
        }

        final int page = pageOf(params);
        new HandlerTask(handler) {
            @Override
            public void doTask() throws BusinessException {

                ArrayList<RecordInfo> items = new ArrayList<>();


                List<RecordInfo> retrunRc=null;
                try {
                    // Same flow as queryRecords but through findRecords; passing the same params
                    // object to both methods makes them share one cursor.
                    retrunRc = source.findRecords(params, items, page, count);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (handler != null) {
                        handler.obtainMessage(2,
                                (e instanceof BusinessException) ? ((BusinessException) e).errorCode : 1, 1)
                                .sendToTarget();
                    }
                    return ;
                }


                pageDone(params, page);

                if (handler != null)
                    handler.obtainMessage(3, retrunRc).sendToTarget();

            }
        };

    }

    @Override
    public void downloadRecord(final RecReqParams params, Handler handler) {

        params.setCount(getRecordCount());
        params.setLimit(getRecordCount());
        params.setType("all");
        String loginName=ProviderLocator.getLogicAccountCustomProvider().getUsername(3);

        DeviceDao deviceDao=DeviceDao.getInstance(ProviderLocator.getAppProvider().getAppContext(),loginName);


        final DeviceEntity dev=deviceDao.getDeviceBySN(params.getDeviceSn());
        final RecordSource source = new DeviceRecordSource(dev);
        // Only the platform is taken from the device here; user name and password are not copied
        // into params, and findRecordsByDevice gets no page size.
        params.setPlatform(dev!=null?dev.getDevPlatform(): 2);

        final int page = pageOf(params);
        new HandlerTask(handler) {
            @Override
            public void doTask() throws BusinessException {

                ArrayList<RecordInfo> items = new ArrayList<>();


                List<RecordInfo> retrunRc=null;
                try {
                    retrunRc = source.findRecordsByDevice(params, items, page);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (handler != null) {
                        handler.obtainMessage(2,
                                (e instanceof BusinessException) ? ((BusinessException) e).errorCode : 1, 1)
                                .sendToTarget();
                    }
                    return ;
                }


                pageDone(params, page);

                if (handler != null)
                    handler.obtainMessage(3, retrunRc).sendToTarget();


            }
        };



    }



    @Override
    public void playRecord(final RecReqParams params, Handler handler) {


        // Sets only count, to 30, and leaves limit, type and the page cursor untouched; each call
        // fetches once and replies with message 3 or 2.
        params.setCount(getMaxCount());
        new HandlerTask(handler) {
            @Override
            public void doTask() throws BusinessException {
                try {
                    List<RecordInfo> retrunRc=ProviderLocator.getSaasProvider().listRecordsAdvanced(params, 15000);
                    if(handler!=null)
                        handler .obtainMessage(3, retrunRc).sendToTarget();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (handler != null) {
                        handler.obtainMessage(2,
                                (e instanceof BusinessException) ? ((BusinessException) e).errorCode : 1, 1)
                                .sendToTarget();
                    }

                }


            }
        };



    }





    @Override
    public void downloadByTime(final RecReqParams params, int count, final int playbackType, Handler handler) {


        params.setCount(getRecordCount());
        params.setLimit(getRecordCount());
        params.setType("all");
        String loginName=ProviderLocator.getLogicAccountCustomProvider().getUsername(3);

        DeviceDao deviceDao=DeviceDao.getInstance(ProviderLocator.getAppProvider().getAppContext(),loginName);


        final DeviceEntity dev=deviceDao.getDeviceBySN(params.getDeviceSn());
        final RecordSource source = new DeviceRecordSource(dev);
        params.setPlatform(dev!=null?dev.getDevPlatform(): 2);
        if (dev != null) {
            params.setDevUser(dev.getUserName());
            params.setDevPassword(dev.getRealPwd());
        }
        // Stored on the same params object the cursor is keyed on, before pageOf reads it.
        params.setPlaybackType(playbackType);

        final int page = pageOf(params);
        new HandlerTask(handler) {
            @Override
            public void doTask() throws BusinessException {

                ArrayList<RecordInfo> items = new ArrayList<>();


                List<RecordInfo> data=null;
                try {

                    List<RecordInfo> records = source.findRecordsPaged(params, items, page, count);
                    // The page goes through mergeRecords, so message 3 holds only .dav files; a
                    // page without any gives an empty list, and the cursor still advances.
                    data = mergeRecords(records);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (handler != null) {
                        handler.obtainMessage(2,
                                (e instanceof BusinessException) ? ((BusinessException) e).errorCode : 1, 1)
                                .sendToTarget();
                    }
                    return ;
                }


                pageDone(params, page);

                if (handler != null)
                    handler.obtainMessage(3, data).sendToTarget();

            }
        };

    }

    @Override
    public int getRecordCount() {

        // Example: a custom app whose getAppType returns 101 gets 30 per page; every other app,
        // custom or not, gets 16.
        if(ProviderLocator.getAppProvider().isCustomApp()&& ProviderLocator.getAppProvider().getAppType()== 101)
            return 30;
        return 16;

    }

    /**
     * Keeps only the {@link RecordInfo} entries whose file name ends with ".dav".
     */
    @Override
    public List<RecordInfo> mergeRecords(List data){

        List<RecordInfo> returnList=new ArrayList<>();

        // Null or empty input gives a new empty list, never null; entries that are not RecordInfo
        // are skipped and the order of the rest is kept.
        if(data!=null&&data.size()>0){
            for(Object ele:data){
                if(ele instanceof RecordInfo){
                    RecordInfo info=(RecordInfo)ele;
                    // The match is case-sensitive, so a name ending in ".DAV" is dropped.
                    if(info.getFileName().endsWith(".dav"))
                        returnList.add(info);
                }

            }


        }
        return returnList;
    }


    @Override
    public void init(Context context) {
        rxThread = new RxThread();
    }

    @Override
    public void uninit() {
        // Calling this before init throws, since rxThread is still null.
        rxThread.uninit();
    }

    @Override
    public void backupRecord(RecReqParams params, Handler handler) {
        // Like queryRecordCount, a stub reply: message 1 with a null object and no backup work.
        if(handler!=null)
            handler.obtainMessage(1, null).sendToTarget();
    }


}
