/*
 * Reads back the day-based time-zone and daylight-saving settings of one device. The request body
 * holds only deviceId, and build() sends it as device.time.TimeZoneQueryByDay.
 * Response.parseData() then maps the reply onto ResponseData, which carries the week-position
 * fields and the mode besides the values the config requests set.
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
 * 查询时区_按日
 * 
 */
public class TimeZoneQueryByDay extends SaasApiRequest {

	// ---------- request data ----------
	public static class RequestData {
		public String deviceId; // DeviceIdType, 设备Id
	}

	public RequestData data;

	public TimeZoneQueryByDay() {
    MethodTrace.B(103192);
		this.data = new RequestData();
    MethodTrace.F(103192);
	}

	@Override
	public boolean build() {
    MethodTrace.B(103193);
		// If deviceId is never set, Gson omits it and the body sent is just {}.
		boolean ret = buildSaasApi("device.time.TimeZoneQueryByDay", new Gson().toJson(this.data),
		    "217731");
    MethodTrace.F(103193);
		return ret;
	}

	@Override
	public TelberenResponse createResponse() {
    MethodTrace.B(103194);
		Response response = new Response();
    MethodTrace.F(103194);
		return response;
	}

	// ---------- response data ----------
	public static class ResponseData {
		/**
		 * String fields take JSON numbers as their text, so a minute count of 120 arrives as "120"
		 * and the caller has to parse it.
		 */
		public String beginSunTime; // Option<UInteger>, 开始时间夏令时间分钟数
		public String beginWeekSunTime; // Option<UInteger>, 开始时间第几周00分00秒
		public String endWeekSunTime; // Option<UInteger>, 结束时间第几周00分00秒
		public String endSunTime; // Option<UInteger>, 结束时间夏令时间分钟数
		public String hourFormat; // Option<UInteger>, 时间显示模式(0:24小时制1:12小时制)，默认0
		public String mode; // Option<TimeMode>, 夏令时模式（0：禁用，1：按周，2：按日）
		/**
		 * Declared int, unlike its neighbours. Gson accepts a number or a numeric string such as
		 * "3" here. A missing key leaves 0, which is also the first zone code, and a non-numeric
		 * string makes the whole parse fail.
		 */
		public int timeZone; // TimeZoneType, 时区（0: 西十一区，1: 西十区，2: 西九半区，...）
		public String offset; // Option<TimeOffset>, 夏令时偏移（0:30分钟，1:1小时，2:1.5小时，3:2小时）
		public String areaIndex;
		public String areaDesc;
	}

	public static class Response extends SaasApiResponse {
		public ResponseData data;

		@Override
		public void parseData(JSONObject json) {
      MethodTrace.B(103186);
			Gson gson = new Gson();
			try {
				// A failed parse, including one caused by timeZone, is only printed, and data
				// stays null on a fresh Response.
				this.data = gson.fromJson(json.toString(), ResponseData.class);
			} catch (JsonParseException e) {
				e.printStackTrace();
			}
      MethodTrace.F(103186);
		}
	}
}
