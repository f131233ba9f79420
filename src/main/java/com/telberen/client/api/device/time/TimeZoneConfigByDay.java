/*
 * Sends a day-based time-zone and daylight-saving setting for one device. Callers fill the public
 * data fields, and build() turns them into JSON for the device.time.TimeZoneConfigByDay call. The
 * reply is parsed only into a ResponseData holding a placeholder field.
 */
package com.telberen.client.api.device.time;

import app.trace.MethodTrace;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.TelberenResponse;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;

import org.json.JSONObject;

/**
 * 设置时区_按日
 * 
 */
public class TimeZoneConfigByDay extends SaasApiRequest {

	// ---------- request data ----------
	public static class RequestData {
		public String deviceId; // DeviceIdType, 设备Id
		public String beginSunTime; // Option<UInteger>, 开始时间夏令时间分钟数，24小时制
		/**
		 * Counterpart of beginSunTime. Like every String field here, Gson leaves it out of the
		 * JSON while it is null, because null fields are skipped by default.
		 */
		public String endSunTime;
		public String hourFormat; // Option<TimeFormat>, 时间显示模式(0:24小时制1:12小时制)，默认0
		public String offset; // Option<TimeOffset>, 夏令时偏移（0:30分钟，1:1小时，2:1.5小时，3:2小时）
		public String timeZone; // TimeZoneType, 时区（0: 西十一区，1: 西十区，2: 西九半区，...）
		public String areaIndex;
		public String areaDesc;

	}

	public RequestData data;

	public TimeZoneConfigByDay() {
    MethodTrace.B(103162);
		this.data = new RequestData();
    MethodTrace.F(103162);
	}

	@Override
	public boolean build() {
    MethodTrace.B(103163);
		// Only non-null fields are sent, and every value is a JSON string. For example, setting
		// deviceId "d1" and timeZone "8" yields {"deviceId":"d1","timeZone":"8"}.
		boolean ret = buildSaasApi("device.time.TimeZoneConfigByDay", new Gson().toJson(this.data),
		    "217731");
    MethodTrace.F(103163);
		return ret;
	}

	@Override
	public TelberenResponse createResponse() {
    MethodTrace.B(103164);
		Response response = new Response();
    MethodTrace.F(103164);
		return response;
	}

	// ---------- response data ----------
	public static class ResponseData {
		/**
		 * Placeholder field; the reply carries nothing else that is read.
		 */
		public int _nouse;

	}

	public static class Response extends SaasApiResponse {
		public ResponseData data;

		@Override
		public void parseData(JSONObject json) {
      MethodTrace.B(103154);
			Gson gson = new Gson();
			try {
				// A parse failure is printed rather than thrown, leaving data null on a fresh
				// Response.
				this.data = gson.fromJson(json.toString(), ResponseData.class);
			} catch (JsonParseException e) {
				e.printStackTrace();
			}
      MethodTrace.F(103154);
		}
	}
}
