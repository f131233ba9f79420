/*
 * Sends a week-based time-zone and daylight-saving setting for one device through the
 * device.time.TimeZoneConfigByWeek call. Its body matches the by-day request except that it has no
 * hourFormat field. The reply is mapped only onto a placeholder ResponseData.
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
 * 设置时区_按周
 * 
 */
public class TimeZoneConfigByWeek extends SaasApiRequest {

	// ---------- request data ----------
	public static class RequestData {
		public String deviceId; // DeviceIdType, 设备Id
		public String beginSunTime; // Option<UInteger>, 开始时间夏令时间分钟数，24小时制
		public String endSunTime; // Option<UInteger>, 结束时间夏令时间分钟数，24小时制
		public String offset; // Option<TimeOffset>, 夏令时偏移（0:30分钟，1:1小时，2:1.5小时，3:2小时）
		public String timeZone; // TimeZoneType, 时区（0: 西十一区，1: 西十区，2: 西九半区，...）
		/**
		 * areaIndex and areaDesc have no stated format here; they pass through as given and are
		 * dropped from the JSON when null.
		 */
		public String areaIndex;
		public String areaDesc;
	}

	public RequestData data;

	public TimeZoneConfigByWeek() {
    MethodTrace.B(103177);
		this.data = new RequestData();
    MethodTrace.F(103177);
	}

	@Override
	public boolean build() {
    MethodTrace.B(103178);
		// All fields are Strings, so an unset option is omitted from the body entirely instead of
		// being sent as empty or zero.
		boolean ret = buildSaasApi("device.time.TimeZoneConfigByWeek",
		    new Gson().toJson(this.data), "217731");
    MethodTrace.F(103178);
		return ret;
	}

	@Override
	public TelberenResponse createResponse() {
    MethodTrace.B(103179);
		Response response = new Response();
    MethodTrace.F(103179);
		return response;
	}

	// ---------- response data ----------
	public static class ResponseData {
		/**
		 * Placeholder field; nothing else in the reply is mapped.
		 */
		public int _nouse;
	}

	public static class Response extends SaasApiResponse {
		public ResponseData data;

		@Override
		public void parseData(JSONObject json) {
      MethodTrace.B(103172);
			Gson gson = new Gson();
			try {
				// Errors are printed rather than rethrown, so data may remain null after this
				// call.
				this.data = gson.fromJson(json.toString(), ResponseData.class);
			} catch (JsonParseException e) {
				e.printStackTrace();
			}
      MethodTrace.F(103172);
		}
	}
}
