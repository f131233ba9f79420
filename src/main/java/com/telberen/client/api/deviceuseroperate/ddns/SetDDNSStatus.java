/*
 * Writes a device's dynamic-DNS configuration through the deviceuseroperate.ddns.SetDDNSStatus
 * call. Callers fill data with the server, account, host name, protocol and device credentials,
 * and build() serializes it. The reply is parsed only into a placeholder ResponseData.
 */
package com.telberen.client.api.deviceuseroperate.ddns;

import app.trace.MethodTrace;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.TelberenResponse;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;

import org.json.JSONObject;

/**
 * 设置域名配置信息
 * 
 */
public class SetDDNSStatus extends SaasApiRequest {

	// ---------- request data ----------
	public static class RequestData {
		public String deviceId; // DeviceIdType, 设备Id
		public String address; // String, 服务器地址
		/**
		 * enable and keepAlive are primitives, so they are always sent: a request that never sets
		 * them sends enable false and keepAlive 0 rather than leaving them out.
		 */
		public boolean enable; // Bool, 是否启用
		public String hostName; // String, 域名
		public String userName; // String, 用户名
		public String name; // String, 供应商名
		public String password; // String, 密码
		public String protocol; // String, 协议(IPF)
		public int keepAlive;
		/**
		 * devName and devPassword go into the body alongside the DDNS account fields and are
		 * omitted while null.
		 */
		public String devName;
		public String devPassword;
	}

	public RequestData data;

	public SetDDNSStatus() {
    MethodTrace.B(103259);
		this.data = new RequestData();
    MethodTrace.F(103259);
	}

	@Override
	public boolean build() {
    MethodTrace.B(103260);
		// The JSON reflects data at this moment, so every field must be set before build() runs.
		boolean ret = buildSaasApi("deviceuseroperate.ddns.SetDDNSStatus",
		    new Gson().toJson(this.data), "223403");
    MethodTrace.F(103260);
		return ret;
	}

	@Override
	public TelberenResponse createResponse() {
    MethodTrace.B(103261);
		Response response = new Response();
    MethodTrace.F(103261);
		return response;
	}

	// ---------- response data ----------
	public static class ResponseData {
		/**
		 * Placeholder field; nothing else in the reply is read.
		 */
		public int _nouse;
	}

	public static class Response extends SaasApiResponse {
		public ResponseData data;

		@Override
		public void parseData(JSONObject json) {
      MethodTrace.B(103254);
			Gson gson = new Gson();
			try {
				// Errors are printed only, so a null data after this call marks a failed parse.
				this.data = gson.fromJson(json.toString(), ResponseData.class);
			} catch (JsonParseException e) {
				e.printStackTrace();
			}
      MethodTrace.F(103254);
		}
	}
}
