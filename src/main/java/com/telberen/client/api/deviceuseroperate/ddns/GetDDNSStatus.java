/*
 * Retrieves a device's dynamic-DNS configuration. The request names the device and carries devName
 * and devPassword, and build() sends it as deviceuseroperate.ddns.GetDDNSStatus. parseData() maps
 * the reply into a table of entries, each holding server, account, protocol and port details plus
 * its own default host-name block.
 */
package com.telberen.client.api.deviceuseroperate.ddns;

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
 * 获取域名配置信息
 * 
 */
public class GetDDNSStatus extends SaasApiRequest {

	// ---------- request data ----------
	public static class RequestData {
		/**
		 * devName and devPassword have no stated format here; like deviceId, each is left out of
		 * the JSON while null.
		 */
		public String devName;
		public String devPassword;
		public String deviceId; // DeviceIdType, 设备Id

	}

	public RequestData data;

	public GetDDNSStatus() {
    MethodTrace.B(103243);
		this.data = new RequestData();
    MethodTrace.F(103243);
	}

	@Override
	public boolean build() {
    MethodTrace.B(103244);
		// Serializes data at call time; only the non-null String fields appear in the body.
		boolean ret = buildSaasApi("deviceuseroperate.ddns.GetDDNSStatus",
		    new Gson().toJson(this.data), "223307");
    MethodTrace.F(103244);
		return ret;
	}

	@Override
	public TelberenResponse createResponse() {
    MethodTrace.B(103245);
		Response response = new Response();
    MethodTrace.F(103245);
		return response;
	}

	// ---------- response data ----------
	public static class ResponseData {
		public List<TableElement> table;

		public ResponseData() {
      MethodTrace.B(103240);
			// Gson fills the table through this constructor, so a reply without a table key gives
			// an empty list. Each element present is built through TableElement's constructor.
			this.table = new ArrayList<TableElement>();
      MethodTrace.F(103240);
		}

		// ---------- 临时子类 ----------
		public static class TableElement {
			public String address; // String, 服务器地址
			public boolean enable; // Bool, 是否启用(loc)
			public String hostName; // String, 域名(loc)
			public String userName; // String, 用户名
			public String name; // String, 供应商名(loc)
			public String password; // String, 密码
			public String protocol; // String, 协议(loc)
			public String emailAddress;
			/**
			 * port and keepAlive are int, so an absent key reads as 0. Nothing here checks them
			 * against the u16 range, so 70000 would be stored as is.
			 */
			public int port; // u16, 端口
			public int keepAlive; // u16, 保活时间
			public DefaultHostName defaultHostName; // , 默认域名

			public TableElement() {
        MethodTrace.B(103239);
				// Gson runs this no-arg constructor for each element, so an entry lacking
				// defaultHostName still gets a non-null block with enable false and hostName null.
				this.defaultHostName = new DefaultHostName();
        MethodTrace.F(103239);
			}

			// ---------- 临时子子类 ----------
			public static class DefaultHostName {
				public boolean enable; // Bool, 启用默认域名
				public String hostName; // String, 默认域名

			}
		}
	}

	public static class Response extends SaasApiResponse {
		public ResponseData data;

		@Override
		public void parseData(JSONObject json) {
      MethodTrace.B(103235);
			Gson gson = new Gson();
			try {
				// Any parse failure is printed and leaves data null, discarding every table entry.
				this.data = gson.fromJson(json.toString(), ResponseData.class);
			} catch (JsonParseException e) {
				e.printStackTrace();
			}
      MethodTrace.F(103235);
		}
	}
}
