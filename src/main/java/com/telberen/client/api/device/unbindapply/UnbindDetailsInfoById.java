/*
 * Fetches the details of one unbind application by its number. applyId is sent through the
 * device.unbindapply.UnbindDetailsInfoById call. parseData() then fills ResponseData with the
 * applicant's contact details and several picture fields, all held as strings.
 */
package com.telberen.client.api.device.unbindapply;

import app.trace.MethodTrace;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.TelberenResponse;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;

import org.json.JSONObject;

/**
 * 根据申请编号获取解绑申请详情
 * 
 */
public class UnbindDetailsInfoById extends SaasApiRequest {

	// ---------- request data ----------
	public static class RequestData {
		/**
		 * A primitive long, so it is always serialized: a request whose applyId was never set
		 * sends 0 rather than omitting the key.
		 */
		public long applyId; // Option<UInteger>, 申请编号
	}

	public RequestData data;

	public UnbindDetailsInfoById() {
    MethodTrace.B(103227);
		this.data = new RequestData();
    MethodTrace.F(103227);
	}

	@Override
	public boolean build() {
    MethodTrace.B(103228);
		// The body is exactly {"applyId":n}, taken from data when this runs.
		boolean ret = buildSaasApi("device.unbindapply.UnbindDetailsInfoById",
		    new Gson().toJson(this.data), "217731");
    MethodTrace.F(103228);
		return ret;
	}

	@Override
	public TelberenResponse createResponse() {
    MethodTrace.B(103229);
		Response response = new Response();
    MethodTrace.F(103229);
		return response;
	}

	// ---------- response data ----------
	public static class ResponseData {
		/**
		 * Each field is a String, so a missing key leaves null and a numeric value arrives as its
		 * text.
		 */
		public String applicant; // String, 申请人
		public String deviceCode; // String, 设备编号
		public String devicePic; // String, 设备图片
		public String idcardBackPic; // String, 身份证背面
		public String idcardFrontPic; // String, 身份证正面
		public String phoneNum; // String, 电话
		public String signaturePic; // String, 签名
	}

	public static class Response extends SaasApiResponse {
		public ResponseData data;

		@Override
		public void parseData(JSONObject json) {
      MethodTrace.B(103220);
			Gson gson = new Gson();
			try {
				// Parse errors are printed, not rethrown, and data then stays null on a fresh
				// Response.
				this.data = gson.fromJson(json.toString(), ResponseData.class);
			} catch (JsonParseException e) {
				e.printStackTrace();
			}
      MethodTrace.F(103220);
		}
	}
}
