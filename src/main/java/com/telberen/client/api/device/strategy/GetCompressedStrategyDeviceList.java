/*
 * Builds a request for the device list of a compressed strategy. The constructor creates an empty
 * request body. build() serializes that body with Gson and passes it to buildSaasApi under the
 * method name device.strategy.GetCompressedStrategyDeviceList. createResponse() supplies a
 * Response whose parseData() maps the returned JSON into a list of device entries.
 */
package com.telberen.client.api.device.strategy;

import app.trace.MethodTrace;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.TelberenResponse;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 获取设备压缩包策略里的设备列表
 * 
 */
public class GetCompressedStrategyDeviceList extends SaasApiRequest {

	// ---------- request data ----------
	public static class RequestData {
		/**
		 * This is the only field in the body, and Gson writes primitives even at their default
		 * value, so an untouched request always sends {"_nouse":0}.
		 */
		public int _nouse;
	}

	public RequestData data;

	public GetCompressedStrategyDeviceList() {
    MethodTrace.B(103142);
		this.data = new RequestData();
    MethodTrace.F(103142);
	}

	@Override
	public boolean build() {
    MethodTrace.B(103144);
		// Serializes data as it stands at this call, so fields changed afterwards are not sent
		// unless build() runs again.
		boolean ret = buildSaasApi("device.strategy.GetCompressedStrategyDeviceList",
		    new Gson().toJson(this.data), "217731");
    MethodTrace.F(103144);
		return ret;
	}

	@Override
	public TelberenResponse createResponse() {
    MethodTrace.B(103145);
		Response response = new Response();
    MethodTrace.F(103145);
		return response;
	}

	// ---------- response data ----------
	public static class ResponseData {
		public List<DevicesElement> devices;

		public ResponseData() {
      MethodTrace.B(103138);
			// Gson builds ResponseData through this no-arg constructor, so a reply with no devices
			// key leaves an empty list instead of null; an explicit JSON null still overwrites it.
			this.devices = new ArrayList<DevicesElement>();
      MethodTrace.F(103138);
		}

		// ---------- 临时子类 ----------
		public static class DevicesElement {
			public String deviceId;
			public String name;
			public String channelId;
			public String thumbUrl;

		}
	}

	public static class Response extends SaasApiResponse {
		public ResponseData data;

		@Override
		public void parseData(JSONObject json) {
      MethodTrace.B(103132);
			Gson gson = new Gson();
			try {
				// On malformed JSON or a type mismatch, the exception is printed and data stays
				// null on a fresh Response, so callers must null-check it.
				this.data = gson.fromJson(json.toString(), ResponseData.class);
			} catch (JsonParseException e) {
				e.printStackTrace();
			}
      MethodTrace.F(103132);
		}
	}
}
