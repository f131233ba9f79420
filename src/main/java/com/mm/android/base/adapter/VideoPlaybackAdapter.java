/*
 * Backs a sticky-header grid of playback recordings for one device, identified by the serial
 * passed to the constructor. Records arrive in batches from three sources (public cloud, private
 * cloud, local) through addRecords, which wraps each in an AdapterRecordDataInfo tagged with its
 * source, keeps a running count per source and marks public-cloud entries whose .mp4 already sits
 * in the download folder. Rows are grouped under hourly headers, and each cell binds duration,
 * start time, a downloaded badge and a thumbnail loaded through Universal Image Loader with a
 * FileImageDecoder keyed by the device serial and, for public-cloud records, a cloud password.
 * Edit mode lets only public-cloud records be selected; the selection is kept as uuids in
 * selectedUuids and reported to a SelectionListener.
 */
package com.mm.android.base.adapter;

import static com.mm.android.mobilecommon.entity.cloud.AdapterRecordDataInfo.AdapterRecordDataType.LocalRecord;
import static com.mm.android.mobilecommon.entity.cloud.AdapterRecordDataInfo.AdapterRecordDataType.PrivateCloudRecord;
import static com.mm.android.mobilecommon.entity.cloud.AdapterRecordDataInfo.AdapterRecordDataType.PublicCloudRecord;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.cloud.AdapterRecordDataInfo;
import com.mm.android.mobilecommon.sticky.stickygridheaders.StickyGridHeadersSimpleAdapter;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import lib.app.module.common.file.FileImageDecoder;
import app.ralbera.util.RecordFileUtil;
import app.provider.ProviderLocator;
import app.trace.MethodTrace;

public class VideoPlaybackAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {
    /**
     * Used to build the image loader configuration, to inflate header layouts and to open the
     * DeviceDao that supplies the cloud password.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Device serial; the fallback cloud password and the decoder key for every thumbnail.
     */
    private String deviceSn;
    /**
     * Null until the first non-empty addRecords and again after clearAll or clearAndReset; every
     * reader checks for null first.
     */
    private List<AdapterRecordDataInfo> records;
    private DisplayImageOptions imageOptions;
    /**
     * Flipped only through setEditMode, which skips the change, the clearing and the callbacks
     * when the value is already set.
     */
    private boolean editMode = false;
    /**
     * Recomputed by toggleSelection and cleared when edit mode ends; while true, getView treats
     * every bound public-cloud cell as selected.
     */
    private boolean allSelected = false;
    /**
     * Stored and returned only; nothing else in this adapter reads it.
     */
    private boolean selectable = true;
    /**
     * Uuids of selected public-cloud records. Only true is ever stored, so a key being present
     * means the record is selected.
     */
    private HashMap<String, Boolean> selectedUuids = new HashMap<String, Boolean>();
    /**
     * Number of PublicCloudRecord entries added since the last reset; the target that
     * toggleSelection compares the selection size against.
     */
    private int waitingCounter = 0;
    private int alarmCounter = 0;
    private int manualCounter = 0;
    /**
     * Cloud password for public-cloud thumbnails, also stored as a view tag so a changed password
     * forces a reload.
     */
    private String cloudPassword;

    /**
     * Built on first use by getGridImageOptions and then reused.
     */
    private DisplayImageOptions gridImageOptions;

    /**
     * Optional; every callback site checks it for null.
     */
    private SelectionListener selectionListener;

    /**
     * Resolves the cloud password at once, so the device with this serial must already be in the
     * DeviceDao of the current account when the adapter is created.
     */
    @SuppressLint("SimpleDateFormat")
    public VideoPlaybackAdapter(Context context, String sn) {
        MethodTrace.enter(65);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.deviceSn = sn;
        this.imageOptions = createImageOptions();
        cloudPassword = resolveCloudPassword(deviceSn);
        MethodTrace.exit(65);
    }

    /**
     * Returns true when the thumbnail view carries no URL tag or a different one, meaning the view
     * last showed another image or has never been bound.
     */
    private boolean isImageUrlChanged(GridItemHolder holder, String currentUrl) {
        MethodTrace.enter(81);
        boolean result;

        if (holder.thumbnailView.getTag(R.id.play_module_image_url) == null
                || !currentUrl.equals(holder.thumbnailView.getTag(R.id.play_module_image_url))) {

            result = true;
        } else {
            result = false;
        }
        MethodTrace.exit(81);
        return result;
    }

    /**
     * Same check as isImageUrlChanged but for the password tag; a view that never showed a
     * public-cloud record has no such tag and always counts as changed.
     */
    private boolean isPasswordChanged(GridItemHolder holder, String currentPassword) {
        MethodTrace.enter(82);
        boolean result;

        if (holder.thumbnailView.getTag(R.id.play_module_password) == null
                || !currentPassword.equals(holder.thumbnailView.getTag(R.id.play_module_password))) {

            result = true;
        } else {
            result = false;
        }
        MethodTrace.exit(82);
        return result;
    }

    /**
     * Adds a batch size to the counter for its source: public cloud to waitingCounter, private
     * cloud to alarmCounter, local to manualCounter. Any other type leaves all three counters
     * unchanged.
     */
    private void addCount(AdapterRecordDataInfo.AdapterRecordDataType _type, int _size) {
        if (_type == PublicCloudRecord) {
            this.waitingCounter += _size;
        } else if (_type == PrivateCloudRecord) {
            this.alarmCounter += _size;
        } else if (_type == LocalRecord) {
            this.manualCounter += _size;
        }
    }

    private void resetManualCounter() {
        this.manualCounter = 0;
    }

    private void resetAlarmCounter() {
        this.alarmCounter = 0;
    }

    private void resetWaitingCounter() {
        this.waitingCounter = 0;
    }

    /**
     * Header text for a position: the start time truncated to the hour, so a record starting at
     * 14:37:22 gets "14:00". Uses the same truncation as getHeaderId, so the text matches the
     * group it labels.
     */
    private String formatHourMinute(int _pos) {
        MethodTrace.enter(79);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getRecordInfo2(_pos).getStartTime());
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());

        String timeString = sdf.format(calendar.getTime());
        MethodTrace.exit(79);
        return timeString;
    }

    /**
     * Returns the wrapper at a position, or null when there are no records; the position must lie
     * in [0, getCount()) once records exist.
     */
    private AdapterRecordDataInfo getDataInfo(int _pos) {
        MethodTrace.enter(75);
        AdapterRecordDataInfo record = null;
        record = records == null ? null : records.get(_pos);

        MethodTrace.exit(75);
        return record;
    }

    /**
     * Decodes as RGB_565, caches in memory and on disk, and shows the same lock drawable while
     * loading, for an empty URI and on failure; used for public-cloud thumbnails.
     */
    private DisplayImageOptions createImageOptions() {
        MethodTrace.enter(66);

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnLoading(R.drawable.cloudstorage_body_lock_bg)
                .showImageForEmptyUri(R.drawable.cloudstorage_body_lock_bg)
                .showImageOnFail(R.drawable.cloudstorage_body_lock_bg).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .build();
        MethodTrace.exit(66);
        return options;
    }

    private String resolveCloudPassword(String deviceSn) {
        MethodTrace.enter(83);
        DeviceDao deviceDao = DeviceDao.getInstance(this.context, ProviderLocator.getLogicAccountCustomProvider().getUsername(3));
        String password = deviceDao.getDeviceBySN(deviceSn).getCloudFreePwd();

        // TextUtils.isEmpty covers both null and "", so a device without a stored cloud password
        // falls back to its serial.
        if (TextUtils.isEmpty(password)) {
            password = deviceSn;
        }
        MethodTrace.exit(83);
        return password;
    }

    /**
     * Formats the record length as minutes and seconds, or "" when there is no record.
     */
    private String formatDuration(RecordInfo record) {
        MethodTrace.enter(86);
        if (record == null) {
            MethodTrace.exit(86);
            return "";
        }

        // Integer division drops leftover milliseconds: start 0 and end 125900 give 125 s, so 2
        // minutes and 5 seconds.
        long duration = (record.getEndTime() - record.getStartTime()) / 1000;
        long minutes = duration / 60;
        long seconds = duration % 60;

        // Minutes appear only when non-zero: 125 s becomes 02'05" and 45 s becomes 45". Minutes
        // are not capped at 59, so 3700 s gives 61'40".
        if (minutes > 0) {
            String sprintf = String.format("%02d" + "'" + "%02d" + "\"", minutes, seconds);
            MethodTrace.exit(86);
            return sprintf;
        } else {
            String sprintf = String.format("%02d" + "\"", seconds);
            MethodTrace.exit(86);
            return sprintf;
        }
    }

    /**
     * Start time of day to the second in the default locale's digits, for example 09:05:30; "" for
     * a null record.
     */
    private String formatStartTime(RecordInfo record) {
        MethodTrace.enter(85);
        if (record == null) {
            MethodTrace.exit(85);
            return "";
        }

        Date startDate = new Date(record.getStartTime());
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String time = sdf.format(startDate);
        MethodTrace.exit(85);
        return time;
    }

    public boolean isSelectable() {
        return selectable;
    }

    /**
     * Returns false for uuids never toggled or already removed, so callers need no containsKey
     * check of their own.
     */
    public boolean isUuidSelected(String uuid) {
        MethodTrace.enter(91);
        if (selectedUuids == null || !selectedUuids.containsKey(uuid)) {
            MethodTrace.exit(91);
            return false;
        }

        boolean isSelected = selectedUuids.get(uuid);
        MethodTrace.exit(91);
        return isSelected;
    }

    public boolean isManualEmpty() {
        return manualCounter == 0;
    }

    public boolean isAlarmEmpty() {
        return alarmCounter == 0;
    }

    public boolean isWaitingEmpty() {
        return waitingCounter == 0;
    }

    /**
     * True only when all three source counters are zero, the value passed to onMultiSelectChanged.
     */
    public boolean isAllEmpty() {
        return waitingCounter + alarmCounter + manualCounter == 0;
    }

    /**
     * Sums only alarmCounter and manualCounter, that is the private-cloud and local counts;
     * public-cloud records do not affect the result.
     */
    public boolean isCloudEmpty() {
        return alarmCounter + manualCounter == 0;
    }

    /**
     * Tells the listener whether anything is left, then redraws, so a page can update its empty
     * state and the grid together.
     */
    public void notifyEmptyChanged() {
        MethodTrace.enter(93);
        if (selectionListener != null) {
            selectionListener.onMultiSelectChanged(isAllEmpty());
        }
        notifyDataSetChanged();
        MethodTrace.exit(93);
    }

    public void setSelectable(boolean selected) {
        this.selectable = selected;
    }

    public void setSelectionListener(SelectionListener _listener) {
        this.selectionListener = _listener;
    }

    /**
     * Reloads the password from DeviceDao. The next bind of a public-cloud cell sees a different
     * password tag and loads its thumbnail again with the new value.
     */
    public void refreshCloudPassword() {
        MethodTrace.enter(84);
        this.cloudPassword = resolveCloudPassword(deviceSn);
        MethodTrace.exit(84);
    }

    /**
     * Appends one batch of a single source type. The batch is sorted newest-first, wrapped,
     * appended after the existing entries and added to that type's counter; then the listener is
     * told, download flags are refreshed and the grid redraws. Null or empty input returns before
     * any of this, so no callback fires.
     */
    public void addRecords(List<RecordInfo> _records, AdapterRecordDataInfo.AdapterRecordDataType _type) {
        MethodTrace.enter(67);

        if (_records == null || _records.isEmpty()) {
            MethodTrace.exit(67);
            return;
        }
        if (records == null) {
            records = new ArrayList<AdapterRecordDataInfo>();
        }
        List<AdapterRecordDataInfo> dataInfos = new ArrayList<AdapterRecordDataInfo>();

        // newest records first
        Collections.sort(_records, new Comparator() {
            // A later start comes first, and equal start times return 0. Only this batch is sorted
            // and then appended after earlier records, so the full list is newest-first only
            // within each batch.
            public int compareRecords(RecordInfo _a, RecordInfo _b) {
                MethodTrace.enter(46);
                if (_a.getStartTime() > _b.getStartTime()) {
                    MethodTrace.exit(46);
                    return -1;
                } else {
                    MethodTrace.exit(46);
                    return _a.getStartTime() < _b.getStartTime() ? 1 : 0;
                }
            }

            public int compare(Object _a, Object _b) {
                MethodTrace.enter(47);
                int result = compareRecords((RecordInfo) _a, (RecordInfo) _b);
                MethodTrace.exit(47);
                return result;
            }
        });

        // Each RecordInfo gets its own wrapper tagged with the batch type; size ends equal to the
        // batch length.
        int size = 0;
        for (RecordInfo record : _records) {
            AdapterRecordDataInfo _record = new AdapterRecordDataInfo();
            _record.setDataType(_type);
            _record.setRecordInfo(record);
            dataInfos.add(_record);
            size++;
        }

        // Wrappers go to the end of the list, so a later batch appears below every earlier one
        // whatever its times.
        records.addAll(dataInfos);
        addCount(_type, size);

        // onSelectAllChanged receives true when no public-cloud records have been counted, and
        // onMultiSelectChanged receives whether all three sources are empty.
        if (selectionListener != null) {
            selectionListener.onSelectAllChanged(getWaitingCounter() == 0);
            selectionListener.onMultiSelectChanged(isAllEmpty());
        }

        // Names of the .mp4 files in the download folder; the loop below matches public-cloud
        // records against this list.
        ArrayList<String> fileNames = RecordFileUtil.listRecordNames(ProviderLocator.getAppProvider().getRecordDownloadPath(), ".mp4");

        // Walks the whole list, not only the new batch, so earlier public-cloud entries get marked
        // as well. The flag is only ever set to true here, never reset.
        for (AdapterRecordDataInfo info : records) {
            if (info.getDataType() != PublicCloudRecord) {
                continue;
            }

            // Builds the local file name the record would have been saved under from its device
            // serial, the "C" marker and its start time, taking the first name returned and
            // reducing it with extractRecordName so it compares like the listed names.
            String fileName = RecordFileUtil.createRecordFileNames(info.getRecordInfo().getDeviceSnCode(), "C",
                    info.getRecordInfo().getStartTime())[0];
            fileName = RecordFileUtil.extractRecordName(fileName);
            if (fileNames == null || !fileNames.contains(fileName)) {
                continue;
            }

            info.setPublicRecordDownLoaded(true);
        }

        notifyDataSetChanged();
        MethodTrace.exit(67);
    }

    /**
     * Entering or leaving edit mode changes which cells are visible and shows or hides the check
     * marks, so the grid is redrawn and the listener told through onVisibilityChanged.
     */
    public void setEditMode(boolean edit) {
        MethodTrace.enter(87);
        if (edit && editMode || !edit && !editMode) {
            MethodTrace.exit(87);
            return;
        }

        // Leaving edit mode drops every selected uuid and the select-all flag; entering keeps
        // whatever selection already exists.
        if (!edit) {
            this.selectedUuids.clear();
            allSelected = false;
        }
        editMode = edit;

        if (selectionListener != null) {
            selectionListener.onVisibilityChanged(edit);
        }

        notifyDataSetChanged();
        MethodTrace.exit(87);
    }

    /**
     * Toggles the record at a position in or out of the selection, but only for public-cloud
     * records; other types change nothing except that the callbacks and redraw still happen.
     */
    public void toggleSelection(int position) {
        MethodTrace.enter(90);
        RecordInfo recordInfo2 = getRecordInfo2(position);

        if (records == null || selectedUuids == null) {
            MethodTrace.exit(90);
            return;
        }
        if (recordInfo2 != null) {
            // The uuid is the selection key, so two records sharing a uuid are selected and
            // deselected together.
            if (records.get(position).getDataType() == PublicCloudRecord) {
                if (!selectedUuids.containsKey(recordInfo2.getUuid())) {
                    selectedUuids.put(recordInfo2.getUuid(), true);
                } else {
                    selectedUuids.remove(recordInfo2.getUuid());
                }

            }

        }

        // Select-all holds once the selection is as large as the public-cloud count: with 3
        // public-cloud records, the third selection sets it. With no public-cloud records, 0 >= 0
        // makes it true.
        allSelected = selectedUuids.size() >= getWaitingCounter();

        if (selectionListener != null) {
            selectionListener.onPositionSelected(selectedUuids.size());
            selectionListener.onCheckChanged(allSelected);
        }
        notifyDataSetChanged();
        MethodTrace.exit(90);
    }

    /**
     * Empties the list and the selection, zeroes all three counters, tells the listener and
     * redraws. When records is already null it returns at once with no callbacks.
     */
    public void clearAll() {
        MethodTrace.enter(68);
        if (records == null) {
            MethodTrace.exit(68);
            return;
        }

        // Clearing before dropping the reference also empties the list object for anyone still
        // holding it.
        records.clear();
        records = null;

        if (selectedUuids != null) {
            selectedUuids.clear();
        }

        resetWaitingCounter();
        resetAlarmCounter();
        resetManualCounter();

        // selectedUuids is never set to null here, so the listener check alone decides whether the
        // three callbacks run.
        if (selectionListener != null && selectedUuids != null) {
            selectionListener.onSelectAllChanged(getWaitingCounter() == 0);
            selectionListener.onMultiSelectChanged(isAllEmpty());
            selectionListener.onPositionSelected(selectedUuids.size());
        }

        notifyDataSetChanged();

        MethodTrace.exit(68);
    }

    /**
     * Does the same reset as clearAll but skips onMultiSelectChanged and notifyDataSetChanged, so
     * the grid keeps its old rows until the caller redraws it.
     */
    public void clearAndReset() {
        MethodTrace.enter(69);
        if (records == null) {
            MethodTrace.exit(69);
            return;
        }

        records.clear();
        records = null;

        if (selectedUuids != null) {
            selectedUuids.clear();
        }

        resetWaitingCounter();
        resetAlarmCounter();
        resetManualCounter();

        if (selectionListener != null) {
            selectionListener.onSelectAllChanged(getWaitingCounter() == 0);
            if (selectedUuids != null) {
                selectionListener.onPositionSelected(selectedUuids.size());
            }
        }

        MethodTrace.exit(69);
    }

    /**
     * Zero while records is null, which keeps the grid empty until the first batch arrives.
     */
    @Override
    public int getCount() {
        MethodTrace.enter(73);
        int count = records == null ? 0 : records.size();
        MethodTrace.exit(73);
        return count;
    }

    /**
     * Truncates the start time to the hour and returns that instant in milliseconds, so records
     * from the same clock hour of the same day share an id and the same header. 14:05 and 14:55 on
     * one day share a header, and 14:05 on two days do not.
     */
    @Override
    public long getHeaderId(int _pos) {
        MethodTrace.enter(80);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getRecordInfo2(_pos).getStartTime());
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long time = calendar.getTime().getTime();
        MethodTrace.exit(80);
        return time;
    }

    /**
     * Recycles the header view and its holder like getView, choosing the tablet or phone layout by
     * the compatible provider's isPad when a new view is needed.
     */
    @Override
    public View getHeaderView(int _pos, View convertView, ViewGroup parent) {
        MethodTrace.enter(78);
        View _convertView;
        HeaderHolder _holder;
        if (convertView == null) {
            if (ProviderLocator.getDmssCompatibleProvider().isPad()) {
                _convertView = LayoutInflater.from(context).inflate(R.layout.play_module_query_record_list_header_item_pad, null);
            } else {
                _convertView = LayoutInflater.from(context).inflate(R.layout.play_module_query_record_list_header_item, null);
            }
            _holder = new HeaderHolder();
            _holder.titleText = (TextView) _convertView.findViewById(androidx.media.R.id.text);
            _convertView.setTag(_holder);
        } else {
            _convertView = convertView;
            _holder = (HeaderHolder) convertView.getTag();
        }

        // The text is set on every call, recycled or not, so a reused header never keeps the hour
        // of another group.
        _holder.titleText.setText(formatHourMinute(_pos));

        MethodTrace.exit(78);
        return _convertView;
    }

    /**
     * Returns the inner RecordInfo rather than the wrapper, so callers lose the source type.
     */
    @Override
    public Object getItem(int _pos) {
        MethodTrace.enter(97);
        RecordInfo recordInfo2 = getRecordInfo2(_pos);
        MethodTrace.exit(97);
        return recordInfo2;
    }

    @Override
    public long getItemId(int _pos) {
        return _pos;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * The view type is the ordinal of the record's source type; BaseAdapter needs it to be below
     * the 3 returned by getViewTypeCount. Positions outside the list, or a null list, give -1.
     */
    @Override
    public int getItemViewType(int _pos) {
        MethodTrace.enter(76);
        int _type = -1;
        if (records != null && _pos < (records == null ? 0 : records.size()) && _pos >= 0) {
            _type = records.get(_pos).getDataType().ordinal();
        }
        MethodTrace.exit(76);
        return _type;
    }

    /**
     * Binds one grid cell: text first, then the thumbnail when its URL or password has changed,
     * then the edit-mode visibility, then the downloaded badge. The order matters because the
     * early return below must still leave text set on a recycled view.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MethodTrace.enter(77);
        GridItemHolder holder;

        int type = getItemViewType(position);

        // New cells cache their child views in a GridItemHolder stored as the view tag; recycled
        // cells reuse it.
        if (convertView == null) {
            holder = new GridItemHolder();
            convertView = inflater.inflate(R.layout.play_module_item_video_playback_grid, null);
            holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.rl_parent);
            holder.durationText = (TextView) convertView.findViewById(R.id.txt_video_duration);
            holder.startTimeText = (TextView) convertView.findViewById(R.id.txt_video_start_time);
            holder.checkedIcon = (ImageView) convertView.findViewById(R.id.photo_checked);
            holder.downloadedIcon = (ImageView) convertView.findViewById(R.id.downloaded_icon);
            holder.thumbnailView = (ImageView) convertView.findViewById(R.id.img_pic);
            convertView.setTag(holder);
        } else {
            holder = (GridItemHolder) convertView.getTag();
        }

        LogUtil.d("VideoPlaybackAdapter getView()", "position:" + position + "========type:" + type);

        RecordInfo record = getRecordInfo2(position);
        AdapterRecordDataInfo info = getDataInfo(position);

        // Both formatters return "" for a null record, so these calls run before the null check
        // and blank out a recycled cell.
        holder.durationText.setText(formatDuration(record));
        holder.startTimeText.setText(formatStartTime(record));

        if (info == null || record == null) {
            MethodTrace.exit(77);
            return convertView;
        }
        // Cells whose record has no thumbnail URL skip loading entirely and keep whatever image
        // the recycled view already showed.
        String currentUrl = record.getBackgroudThumbUrl();

        if (!TextUtils.isEmpty(currentUrl)) {
            boolean showThumb;

            // 如果不都满足就需要重新为缩略图赋值
            if (!isPasswordChanged(holder, cloudPassword) && !isImageUrlChanged(holder, currentUrl)) {
                showThumb = false;
            } else {
                showThumb = true;
            }


            // The URL tag is written before the request starts, so a rebind of the same record
            // while loading counts as unchanged and is not requested twice.
            if (showThumb) {
                holder.thumbnailView.setTag(R.id.play_module_image_url, currentUrl);

                // Public-cloud thumbnails store the password tag as well and are decoded with both
                // password and serial; every other type uses the grid options and a decoder keyed
                // by the serial alone.
                if (record.getType().equals(RecordInfo.RecordType.PublicCloud)) {
                    holder.thumbnailView.setTag(R.id.play_module_password, cloudPassword);

                    ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(context);
                    ImageLoader.getInstance().init(config);

                    // The password is handed to FileImageDecoder before the display request is
                    // queued.
                    FileImageDecoder.preparePassword(cloudPassword);
                    ImageLoader.getInstance().displayImage(currentUrl, holder.thumbnailView, imageOptions, new SimpleImageLoadingListener() {


                        // Flags the wrapper at the bound position once its thumbnail finishes
                        // loading.
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            MethodTrace.enter(48);
                            // Loading finishes later than the bind, and by then the list may have
                            // been cleared or shortened, so the captured position is checked
                            // against the current list first.
                            if (records != null && records.size() != 0 && position < records.size() && position >= 0) {
                                records.get(position).setThumbImageBackgroundLoaded(true);
                            }

                            super.onLoadingComplete(imageUri, view, loadedImage);
                            MethodTrace.exit(48);
                        }
                    }, new FileImageDecoder(cloudPassword, deviceSn));
                } else {
                    ImageLoader.getInstance().displayImage(currentUrl, holder.thumbnailView, getGridImageOptions(), new FileImageDecoder(deviceSn));
                }
            }
        }

        // In edit mode only public-cloud cells stay on screen with check marks; out of edit mode
        // every cell is shown and no check mark is drawn.
        if (isEditMode()) {
            if (type == PublicCloudRecord.ordinal()) {
                holder.checkedIcon.setAlpha(1.0f);
                if (allSelected) {
                    // While select-all holds, each bound public-cloud cell adds its own uuid, so
                    // the map fills in as cells are drawn.
                    selectedUuids.put(record.getUuid(), true);
                    holder.checkedIcon.setVisibility(View.VISIBLE);
                    holder.thumbnailView.setAlpha(0.66f);
                } else {
                    holder.checkedIcon.setVisibility(isUuidSelected(record.getUuid()) ? View.VISIBLE : View.GONE);
                    holder.thumbnailView.setAlpha(isUuidSelected(record.getUuid()) ? 0.66f : 1.0f);
                }
            } else {
                // Cells are recycled across types, so hiding non-public cells here pairs with
                // making them visible again when edit mode is off.
                holder.rootLayout.setVisibility(View.GONE);
            }
        } else {
            if (type != PublicCloudRecord.ordinal()) {
                holder.rootLayout.setVisibility(View.VISIBLE);
            }
            holder.checkedIcon.setVisibility(View.GONE);
            holder.thumbnailView.setAlpha(1.0f);
        }
        // Set on every bind so a recycled cell never keeps another record's badge.
        holder.downloadedIcon.setVisibility(info.isPublicRecordDownLoaded() ? View.VISIBLE : View.GONE);

        String holderTag = (String) parent.getTag(12345);

        MethodTrace.exit(77);
        return convertView;
    }

    /**
     * Drops all local records and zeroes manualCounter, then redraws; the listener is not told.
     */
    public void removeLocalRecords() {
        MethodTrace.enter(70);
        if (records == null) {
            MethodTrace.exit(70);
            return;
        }

        // Matches are collected first and removed afterwards, because removing from records inside
        // the for-each loop would throw ConcurrentModificationException.
        List<AdapterRecordDataInfo> needToRemove = new ArrayList<AdapterRecordDataInfo>();

        for (AdapterRecordDataInfo data : records) {
            if (data.getDataType() == AdapterRecordDataInfo.AdapterRecordDataType.LocalRecord) {
                needToRemove.add(data);
            }
        }

        records.removeAll(needToRemove);
        resetManualCounter();
        notifyDataSetChanged();
        MethodTrace.exit(70);
    }

    /**
     * Same as removeLocalRecords for private-cloud records, resetting alarmCounter instead.
     */
    public void removePrivateRecords() {
        MethodTrace.enter(71);
        if (records == null) {
            MethodTrace.exit(71);
            return;
        }

        List<AdapterRecordDataInfo> needToRemove = new ArrayList<AdapterRecordDataInfo>();

        for (AdapterRecordDataInfo data : records) {
            if (data.getDataType() == AdapterRecordDataInfo.AdapterRecordDataType.PrivateCloudRecord) {
                needToRemove.add(data);
            }
        }

        records.removeAll(needToRemove);
        resetAlarmCounter();
        notifyDataSetChanged();
        MethodTrace.exit(71);
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * RecordInfo at a position, or null when there are no records; like getDataInfo, a non-null
     * list needs a position inside its bounds.
     */
    public RecordInfo getRecordInfo2(int _pos) {
        MethodTrace.enter(74);
        RecordInfo record = null;
        record = records == null ? null : records.get(_pos).getRecordInfo();
        MethodTrace.exit(74);
        return record;
    }

    public int getManualCounter() {
        return manualCounter;
    }

    /**
     * Built on first call with the same settings as createImageOptions and reused afterwards;
     * passed for thumbnails that are not public cloud.
     */
    public DisplayImageOptions getGridImageOptions() {
        MethodTrace.enter(95);
        if (gridImageOptions == null) {
            gridImageOptions = new DisplayImageOptions.Builder()
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .showImageOnLoading(R.drawable.cloudstorage_body_lock_bg)
                    .showImageForEmptyUri(R.drawable.cloudstorage_body_lock_bg)
                    .showImageOnFail(R.drawable.cloudstorage_body_lock_bg)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .build();
        }
        MethodTrace.exit(95);
        return gridImageOptions;
    }

    public int getAlarmCounter() {
        return alarmCounter;
    }

    public int getWaitingCounter() {
        return waitingCounter;
    }

    /**
     * Maps the selected uuids back to their public-cloud RecordInfo objects. The result follows
     * HashMap key order, not grid order, and a uuid with no matching record is left out.
     */
    public ArrayList<RecordInfo> getSelectedRecords() {
        MethodTrace.enter(89);
        if (records == null || selectedUuids == null) {
            ArrayList<RecordInfo> arrayList = new ArrayList<RecordInfo>();
            MethodTrace.exit(89);
            return arrayList;
        }

        ArrayList<RecordInfo> selectedRecords = new ArrayList<RecordInfo>();
        // For each uuid, the inner loop stops at the first matching public-cloud record, so each
        // uuid adds at most one record.
        for (String uuid : selectedUuids.keySet()) {
            for (AdapterRecordDataInfo dataInfo : records) {
                if (dataInfo.getDataType() != PublicCloudRecord) {
                    continue;
                }

                String recordUuid = dataInfo.getRecordInfo().getUuid();
                if (uuid.equals(recordUuid)) {
                    selectedRecords.add(dataInfo.getRecordInfo());
                    break;
                }
            }
        }
        MethodTrace.exit(89);
        return selectedRecords;
    }

    /**
     * True when at least one uuid is stored; selectedUuids is set only at its declaration, so it
     * is never null here.
     */
    public boolean hasSelection() {
        MethodTrace.enter(88);
        if (selectedUuids.size() > 0) {
            MethodTrace.exit(88);
            return true;
        }
        MethodTrace.exit(88);
        return false;
    }

    /**
     * Reflects the last toggleSelection or edit-mode exit, not a fresh count of the map.
     */
    public boolean isAllSelected() {
        return allSelected;
    }

    /**
     * 分组头
     */
    static class HeaderHolder {
        /**
         * Hour label filled by getHeaderView.
         */
        TextView titleText;
    }


    /**
     * Child views of one grid cell, found once at inflation. thumbnailView also carries the URL
     * and password tags that decide whether a rebind reloads the image.
     */
    static class GridItemHolder {
        ImageView checkedIcon;
        RelativeLayout rootLayout;
        ImageView downloadedIcon;
        TextView durationText;
        TextView startTimeText;
        ImageView thumbnailView;
    }
}
