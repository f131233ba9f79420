/*
 * Reads back the week-based time-zone and daylight-saving settings of one device. It sends only
 * deviceId through the device.time.TimeZoneQueryByWeek call, and parseData() maps the reply onto
 * ResponseData. That type holds a subset of the by-day query's fields, without hourFormat, mode or
 * the week-position values.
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
 * 查询时区_按周
 * 
 */
public class TimeZoneQueryByWeek extends SaasApiRequest {

	// ---------- request data ----------
	public static class RequestData {
		public String deviceId; // DeviceIdType, 设备Id
	}

	public RequestData data;

	public TimeZoneQueryByWeek() {
    MethodTrace.B(103212);
		this.data = new RequestData();
    MethodTrace.F(103212);
	}

	@Override
	public boolean build() {
    MethodTrace.B(103213);
		boolean ret = buildSaasApi("device.time.TimeZoneQueryByWeek",
		    new Gson().toJson(this.data), "217731");
    MethodTrace.F(103213);
		return ret;
	}

	@Override
	public TelberenResponse createResponse() {
    MethodTrace.B(103214);
		Response response = new Response();
    MethodTrace.F(103214);
		return response;
	}

	// ---------- response data ----------
	public static class ResponseData {
		public String beginSunTime; // Option<UInteger>, 开始时间夏令时间分钟数
		public String endSunTime; // Option<UInteger>, 结束时间夏令时间分钟数
		public String offset; // Option<TimeOffset>, 夏令时偏移（0:30分钟，1:1小时，2:1.5小时，3:2小时）
		/**
		 * Stays 0 when the key is absent, which cannot be told apart from zone code 0. A
		 * non-numeric value fails the whole parse.
		 */
		public int timeZone; // TimeZoneType, 时区（0: 西十一区，1: 西十区，2: 西九半区，...）
		public String areaDesc;
		public String areaIndex;
	}

	public static class Response extends SaasApiResponse {
		public ResponseData data;

		@Override
		public void parseData(JSONObject json) {
      MethodTrace.B(103200);
			Gson gson = new Gson();
			try {
				// Failures are printed only, so check data for null before use.
				this.data = gson.fromJson(json.toString(), ResponseData.class);
			} catch (JsonParseException e) {
				e.printStackTrace();
			}
      MethodTrace.F(103200);
		}
	}
}
