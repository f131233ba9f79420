// Stand-in for the device SDK (com.company.NetSDK): a plain in-memory device, or several, keyed by
// address. A login gives a handle; configs, device state, record files and video keys live in the
// device and are read back by the matching get. Tests set devices up through the static methods
// under "Setup".
package com.company.NetSDK;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class INetSDK {
    /** No device answers at the address. */
    public static final int NET_NETWORK_ERROR = 0x80000002;
    /** The login or attach handle is unknown, or was closed. */
    public static final int NET_INVALID_HANDLE = 0x80000004;
    /** The device does not hold what was asked for (config, state, video key). */
    public static final int NET_UNSUPPORTED = 0x80000015;
    /** The caller's buffer is too small for the data. */
    public static final int NET_BUFFER_TOO_SMALL = 0x80000016;
    /** A request or a config text could not be read. */
    public static final int NET_ILLEGAL_PARAM = 0x80000017;
    /** Wrong password at login. */
    public static final int NET_LOGIN_ERROR_PASSWORD = 0x80000064;
    /** Unknown user at login. */
    public static final int NET_LOGIN_ERROR_USER = 0x80000065;

    private static final Gson GSON = new Gson();

    /** One device: its account, serial and everything stored on it. */
    private static class Device {
        String address;
        int port;
        String user;
        String password;
        String serial;
        boolean resetRequested;
        final Map<String, String> configs = new HashMap<>();
        final Map<String, String> newDevConfigs = new HashMap<>();
        final Map<String, JsonObject> webConfigs = new HashMap<>();
        final Map<Integer, String> states = new HashMap<>();
        final Map<Integer, List<NET_RECORDFILE_INFO>> recordFiles = new HashMap<>();
        final Map<Integer, String[]> videoKeys = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
    }

    /** A login session on a device. */
    private static class Session {
        Device device;
        final Map<Integer, Object> modes = new HashMap<>();
    }

    /** An AttachVK subscription. */
    private static class Attachment {
        long loginHandle;
        int channel;
        CB_fAttachVK callback;
        int sequence;
    }

    private static final Map<String, Device> devices = new HashMap<>();
    private static final Map<Long, Session> sessions = new HashMap<>();
    private static final Map<Long, Attachment> attachments = new HashMap<>();
    private static long nextHandle = 1;
    private static volatile int lastError;

    // ---- Setup (for tests and tries) ----

    /** Puts a device at address:port that accepts the given user and password. */
    public static synchronized void addDevice(String address, int port, String user, String password, String serial) {
        Device device = new Device();
        device.address = address;
        device.port = port;
        device.user = user;
        device.password = password;
        device.serial = serial;
        devices.put(address + ":" + port, device);
    }

    /** Removes every device, session and attachment, and clears the last error. */
    public static synchronized void reset() {
        devices.clear();
        sessions.clear();
        attachments.clear();
        lastError = 0;
    }

    /** Stores a config that GetConfig(handle, type, channel, ...) reads. */
    public static synchronized void putConfig(String address, int port, int type, int channel, Object config) {
        device(address, port).configs.put(type + "/" + channel, GSON.toJson(config));
    }

    /** Stores a config that GetNewDevConfig(handle, name, channel, ...) reads. */
    public static synchronized void putNewDevConfig(String address, int port, String name, int channel, Object config) {
        device(address, port).newDevConfigs.put(name + "/" + channel, GSON.toJson(config));
    }

    /** Stores the table that a TransmitInfoForWeb configManager.getConfig of this name returns. */
    public static synchronized void putWebConfig(String address, int port, String name, String tableJson) {
        device(address, port).webConfigs.put(name, JsonParser.parseString(tableJson).getAsJsonObject());
    }

    /** Sets the state that QueryDevState(handle, type, ...) reads. */
    public static synchronized void setDevState(String address, int port, int type, Object state) {
        device(address, port).states.put(type, GSON.toJson(state));
    }

    /** Adds a record file on a channel of the device. */
    public static synchronized void addRecordFile(String address, int port, int channel, int recordFileType,
                                                  NET_TIME start, NET_TIME end) {
        NET_RECORDFILE_INFO file = new NET_RECORDFILE_INFO();
        file.starttime = copyOf(start);
        file.endtime = copyOf(end);
        file.nRecordFileType = recordFileType;
        Device device = device(address, port);
        List<NET_RECORDFILE_INFO> files = device.recordFiles.get(channel);
        if (files == null) {
            files = new ArrayList<>();
            device.recordFiles.put(channel, files);
        }
        files.add(file);
    }

    /** Sets a channel's video key. Every AttachVK subscription on that channel is told. */
    public static synchronized void setVideoKey(String address, int port, int channel, String vkId, String vk) {
        Device device = device(address, port);
        device.videoKeys.put(channel, new String[]{vkId, vk});
        for (Map.Entry<Long, Attachment> entry : attachments.entrySet()) {
            Attachment attachment = entry.getValue();
            Session session = sessions.get(attachment.loginHandle);
            if (session != null && session.device == device && attachment.channel == channel) {
                attachment.callback.invoke(attachment.loginHandle, entry.getKey(), ++attachment.sequence,
                        toVkInfo(vkId, vk));
            }
        }
    }

    /** Stores a file on the device that DownloadRemoteFile(handle, name, ...) fetches. */
    public static synchronized void putFile(String address, int port, String name, byte[] data) {
        device(address, port).files.put(name, data.clone());
    }

    /** The value last set with SetDeviceMode(handle, type, value) on any session of the device, or null. */
    public static synchronized Object getDeviceMode(String address, int port, int type) {
        Device device = device(address, port);
        Object mode = null;
        for (Session session : sessions.values()) {
            if (session.device == device && session.modes.containsKey(type)) {
                mode = session.modes.get(type);
            }
        }
        return mode;
    }

    /** Whether a password reset was requested for the device with this serial. */
    public static synchronized boolean isResetRequested(String serial) {
        for (Device device : devices.values()) {
            if (device.serial != null && device.serial.equals(serial)) {
                return device.resetRequested;
            }
        }
        return false;
    }

    // ---- SDK calls ----

    /** Logs in; returns the login handle, or 0 with the reason in GetLastError. */
    public static synchronized long Login(String address, int port, String user, String password) {
        Device device = devices.get(address + ":" + port);
        if (device == null) {
            fail(NET_NETWORK_ERROR);
            return 0;
        }
        if (!device.user.equals(user)) {
            fail(NET_LOGIN_ERROR_USER);
            return 0;
        }
        if (!device.password.equals(password)) {
            fail(NET_LOGIN_ERROR_PASSWORD);
            return 0;
        }
        Session session = new Session();
        session.device = device;
        long handle = nextHandle++;
        sessions.put(handle, session);
        return handle;
    }

    /** Logs in to the device at address (any port) as its own user; returns the handle, or 0. */
    public static synchronized long Login(String address, String password) {
        for (Device device : devices.values()) {
            if (device.address.equals(address)) {
                return Login(address, device.port, device.user, password);
            }
        }
        fail(NET_NETWORK_ERROR);
        return 0;
    }

    public static synchronized boolean Logout(long loginHandle) {
        if (sessions.remove(loginHandle) == null) {
            return fail(NET_INVALID_HANDLE);
        }
        attachments.values().removeIf(a -> a.loginHandle == loginHandle);
        return true;
    }

    /** Closes every session and attachment. The devices keep what is stored on them. */
    public static synchronized void Cleanup() {
        sessions.clear();
        attachments.clear();
    }

    public static int GetLastError() {
        return lastError;
    }

    public static synchronized boolean SetDeviceMode(long loginHandle, int type, Object value) {
        Session session = sessions.get(loginHandle);
        if (session == null) {
            return fail(NET_INVALID_HANDLE);
        }
        session.modes.put(type, value);
        return true;
    }

    public static synchronized boolean GetConfig(long loginHandle, int type, int channel, Object config,
                                                 int waitTime, Object reserved) {
        Device device = deviceOf(loginHandle);
        if (device == null) {
            return fail(NET_INVALID_HANDLE);
        }
        String json = device.configs.get(type + "/" + channel);
        if (json == null) {
            return fail(NET_UNSUPPORTED);
        }
        copyInto(GSON.fromJson(json, config.getClass()), config);
        return true;
    }

    public static synchronized boolean SetConfig(long loginHandle, int type, int channel, Object config,
                                                 int waitTime, Object restart, Object reserved) {
        Device device = deviceOf(loginHandle);
        if (device == null) {
            return fail(NET_INVALID_HANDLE);
        }
        device.configs.put(type + "/" + channel, GSON.toJson(config));
        return true;
    }

    /** Writes the named config's text into buffer, ended by a 0 char. */
    public static synchronized boolean GetNewDevConfig(long loginHandle, String name, int channel, char[] buffer,
                                                       int bufferSize, Integer error, int waitTime) {
        Device device = deviceOf(loginHandle);
        if (device == null) {
            return fail(NET_INVALID_HANDLE);
        }
        String json = device.newDevConfigs.get(name + "/" + channel);
        if (json == null) {
            return fail(NET_UNSUPPORTED);
        }
        return writeText(json, buffer, bufferSize);
    }

    /** Stores the config text in buffer (up to its first 0 char) under the name. */
    public static synchronized boolean SetNewDevConfig(long loginHandle, String name, int channel, char[] buffer,
                                                       int bufferSize, Integer error, Integer restart, int waitTime) {
        Device device = deviceOf(loginHandle);
        if (device == null) {
            return fail(NET_INVALID_HANDLE);
        }
        String json = readText(buffer, bufferSize);
        try {
            JsonParser.parseString(json);
        } catch (RuntimeException e) {
            return fail(NET_ILLEGAL_PARAM);
        }
        device.newDevConfigs.put(name + "/" + channel, json);
        return true;
    }

    /** Packs a config struct into buffer as config text. */
    public static boolean PacketData(String name, Object config, char[] buffer, int bufferSize) {
        if (config == null) {
            return fail(NET_ILLEGAL_PARAM);
        }
        return writeText(GSON.toJson(config), buffer, bufferSize);
    }

    /** Reads config text from buffer into the given struct. */
    public static boolean ParseData(String name, char[] buffer, Object config, Object reserved) {
        Object parsed;
        try {
            parsed = GSON.fromJson(readText(buffer, buffer.length), config.getClass());
        } catch (RuntimeException e) {
            return fail(NET_ILLEGAL_PARAM);
        }
        if (parsed == null) {
            return fail(NET_ILLEGAL_PARAM);
        }
        copyInto(parsed, config);
        return true;
    }

    /**
     * Runs a JSON request on the device and writes the JSON reply into response (UTF-8, ended by a
     * 0 byte when it fits). Understands configManager.getConfig and configManager.setConfig with
     * params.name and params.table.
     */
    public static synchronized boolean TransmitInfoForWeb(long loginHandle, byte[] request, byte[] response,
                                                          int waitTime) {
        Device device = deviceOf(loginHandle);
        if (device == null) {
            return fail(NET_INVALID_HANDLE);
        }
        JsonObject req;
        String method;
        String name;
        try {
            req = JsonParser.parseString(new String(request, StandardCharsets.UTF_8).trim()).getAsJsonObject();
            method = req.get("method").getAsString();
            name = req.getAsJsonObject("params").get("name").getAsString();
        } catch (RuntimeException e) {
            return fail(NET_ILLEGAL_PARAM);
        }
        JsonObject reply = new JsonObject();
        if (req.has("id")) {
            reply.add("id", req.get("id"));
        }
        if ("configManager.getConfig".equals(method)) {
            JsonObject table = device.webConfigs.get(name);
            if (table == null) {
                return fail(NET_UNSUPPORTED);
            }
            JsonObject params = new JsonObject();
            params.add("table", table.deepCopy());
            reply.addProperty("result", true);
            reply.add("params", params);
        } else if ("configManager.setConfig".equals(method)) {
            JsonElement table = req.getAsJsonObject("params").get("table");
            if (table == null || !table.isJsonObject()) {
                return fail(NET_ILLEGAL_PARAM);
            }
            device.webConfigs.put(name, table.getAsJsonObject().deepCopy());
            reply.addProperty("result", true);
        } else {
            return fail(NET_UNSUPPORTED);
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        if (bytes.length > response.length) {
            return fail(NET_BUFFER_TOO_SMALL);
        }
        System.arraycopy(bytes, 0, response, 0, bytes.length);
        if (bytes.length < response.length) {
            response[bytes.length] = 0;
        }
        return true;
    }

    public static synchronized boolean QueryDevState(long loginHandle, int type, Object state, int waitTime) {
        Device device = deviceOf(loginHandle);
        if (device == null) {
            return fail(NET_INVALID_HANDLE);
        }
        String json = device.states.get(type);
        if (json == null) {
            return fail(NET_UNSUPPORTED);
        }
        copyInto(GSON.fromJson(json, state.getClass()), state);
        return true;
    }

    /**
     * Fills files with the channel's record files that overlap [start, end], earliest first, and
     * sets count to how many were filled. recordFileType 0 asks for every type.
     */
    public static synchronized boolean QueryRecordFile(long loginHandle, int channel, int recordFileType,
                                                       NET_TIME start, NET_TIME end, String cardId,
                                                       NET_RECORDFILE_INFO[] files, Integer count,
                                                       int waitTime, boolean byTime) {
        Device device = deviceOf(loginHandle);
        if (device == null) {
            return fail(NET_INVALID_HANDLE);
        }
        List<NET_RECORDFILE_INFO> found = new ArrayList<>();
        List<NET_RECORDFILE_INFO> stored = device.recordFiles.get(channel);
        if (stored != null) {
            for (NET_RECORDFILE_INFO file : stored) {
                boolean typeMatches = recordFileType == 0 || file.nRecordFileType == recordFileType;
                if (typeMatches && seconds(file.endtime) > seconds(start) && seconds(file.starttime) < seconds(end)) {
                    found.add(file);
                }
            }
        }
        found.sort((a, b) -> Long.compare(seconds(a.starttime), seconds(b.starttime)));
        int n = Math.min(found.size(), files.length);
        for (int i = 0; i < n; i++) {
            if (files[i] == null) {
                files[i] = new NET_RECORDFILE_INFO();
            }
            files[i].starttime = copyOf(found.get(i).starttime);
            files[i].endtime = copyOf(found.get(i).endtime);
            files[i].nRecordFileType = found.get(i).nRecordFileType;
        }
        setOut(count, n);
        return true;
    }

    public static synchronized boolean GetVK(long loginHandle, NET_IN_GET_VKINFO in, NET_OUT_GET_VKINFO out,
                                             int waitTime) {
        Device device = deviceOf(loginHandle);
        if (device == null) {
            return fail(NET_INVALID_HANDLE);
        }
        String[] key = device.videoKeys.get(in.nChannelID);
        if (key == null) {
            return fail(NET_UNSUPPORTED);
        }
        out.stuVKInfo = toVkInfo(key[0], key[1]);
        return true;
    }

    /** Subscribes to key changes of a channel; returns the attach handle, or 0. */
    public static synchronized long AttachVK(long loginHandle, NET_IN_ATTACH_VK in, NET_OUT_ATTACH_VK out,
                                             int waitTime) {
        if (deviceOf(loginHandle) == null) {
            fail(NET_INVALID_HANDLE);
            return 0;
        }
        Attachment attachment = new Attachment();
        attachment.loginHandle = loginHandle;
        attachment.channel = in.nChannelID;
        attachment.callback = in.cbAttachVK;
        long handle = nextHandle++;
        attachments.put(handle, attachment);
        return handle;
    }

    public static synchronized boolean DetachVK(long attachHandle, int waitTime) {
        if (attachments.remove(attachHandle) == null) {
            return fail(NET_INVALID_HANDLE);
        }
        return true;
    }

    /** Copies the named file of the device to localPath. */
    public static synchronized boolean DownloadRemoteFile(long loginHandle, String remoteName, String localPath,
                                                          int waitTime) {
        Device device = deviceOf(loginHandle);
        if (device == null) {
            return fail(NET_INVALID_HANDLE);
        }
        byte[] data = device.files.get(remoteName);
        if (data == null) {
            return fail(NET_UNSUPPORTED);
        }
        try (FileOutputStream out = new FileOutputStream(localPath)) {
            out.write(data);
        } catch (IOException e) {
            return fail(NET_ILLEGAL_PARAM);
        }
        return true;
    }

    /** Marks a password reset request on the device whose serial is given. */
    public static synchronized boolean RequestPasswordReset(String serial) {
        for (Device device : devices.values()) {
            if (device.serial != null && device.serial.equals(serial)) {
                device.resetRequested = true;
                return true;
            }
        }
        return fail(NET_NETWORK_ERROR);
    }

    // ---- helpers ----

    private static boolean fail(int error) {
        lastError = error;
        return false;
    }

    private static Device device(String address, int port) {
        Device device = devices.get(address + ":" + port);
        if (device == null) {
            throw new IllegalStateException("no device at " + address + ":" + port);
        }
        return device;
    }

    private static Device deviceOf(long loginHandle) {
        Session session = sessions.get(loginHandle);
        return session == null ? null : session.device;
    }

    private static boolean writeText(String text, char[] buffer, int bufferSize) {
        int size = Math.min(bufferSize, buffer.length);
        if (text.length() >= size) {
            return fail(NET_BUFFER_TOO_SMALL);
        }
        text.getChars(0, text.length(), buffer, 0);
        buffer[text.length()] = 0;
        return true;
    }

    private static String readText(char[] buffer, int bufferSize) {
        int size = Math.min(bufferSize, buffer.length);
        int end = 0;
        while (end < size && buffer[end] != 0) {
            end++;
        }
        return new String(buffer, 0, end);
    }

    /** Copies every instance field of from (same class) into to. */
    private static void copyInto(Object from, Object to) {
        for (Class<?> c = to.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(to, field.get(from));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static NET_TIME copyOf(NET_TIME time) {
        return GSON.fromJson(GSON.toJson(time), NET_TIME.class);
    }

    private static long seconds(NET_TIME t) {
        return ((((t.dwYear * 13L + t.dwMonth) * 32 + t.dwDay) * 24 + t.dwHour) * 60 + t.dwMinute) * 60 + t.dwSecond;
    }

    private static NET_VKINFO toVkInfo(String vkId, String vk) {
        NET_VKINFO info = new NET_VKINFO();
        byte[] id = vkId.getBytes(StandardCharsets.UTF_8);
        byte[] key = vk.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(id, 0, info.szVKID, 0, Math.min(id.length, info.szVKID.length));
        System.arraycopy(key, 0, info.szVK, 0, Math.min(key.length, info.szVK.length));
        return info;
    }

    /**
     * Sets the value of an out-parameter Integer, as the native SDK does. Shared boxes from the
     * Integer cache are left alone.
     */
    private static void setOut(Integer box, int value) {
        if (box == null || box == Integer.valueOf(box.intValue())) {
            return;
        }
        try {
            Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            unsafeField.setAccessible(true);
            sun.misc.Unsafe unsafe = (sun.misc.Unsafe) unsafeField.get(null);
            long offset = unsafe.objectFieldOffset(Integer.class.getDeclaredField("value"));
            unsafe.putInt(box, offset, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
