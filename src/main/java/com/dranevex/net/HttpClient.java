/*
 * Every public call goes through request, which opens one HttpURLConnection and, when given a
 * form, sends it as a UTF-8 POST body. It returns the whole response body as bytes only for HTTP
 * 200, and gives null for any other status or any exception. get and the two submitters decode
 * those bytes as UTF-8 through text, which passes null on, while getBytes returns the raw bytes.
 * The calls block until the body is read, so the shown callers (FileNameUtil.loadBitmap and
 * UpdateChecker.download) run them on background threads.
 */
package com.dranevex.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

//访问服务器的HTTP工具：失败时返回null，从不抛出异常
public class HttpClient
{
	/**
	 * In milliseconds, and applied to connecting and to reading separately, so each phase gives up
	 * after 15 s.
	 */
	private static final int TIMEOUT = 15000;

	//GET请求，返回UTF-8响应内容
	public static String get(String url)
	{
		return text(request(url, null));
	}

	//GET请求，返回响应的原始字节（图片、安装包）
	public static byte[] getBytes(String url)
	{
		return request(url, null);
	}

	//提交问题反馈
	public static String submitFeedback(String clientId, String content, String qq)
	{
		try
		{
			return text(request("https://mdata.loanapp.example/credit/feedback",
					"clientId=" + URLEncoder.encode(clientId, "UTF-8")
					+ "&content=" + URLEncoder.encode(content, "UTF-8")
					+ "&qq=" + URLEncoder.encode(qq, "UTF-8")));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	//提交贷款申请
	public static String submitApplication(String macAddress, String name, String city, String phone)
	{
		try
		{
			return text(request("https://mdata.example/credit/apply",
					"macAddress=" + URLEncoder.encode(macAddress, "UTF-8")
					+ "&name=" + URLEncoder.encode(name, "UTF-8")
					+ "&city=" + URLEncoder.encode(city, "UTF-8")
					+ "&phone=" + URLEncoder.encode(phone, "UTF-8")));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	private static String text(byte[] body)
	{
		return body == null ? null : new String(body, java.nio.charset.StandardCharsets.UTF_8);
	}

	//form为null时发GET，否则以表单POST
	private static byte[] request(String url, String form)
	{
		HttpURLConnection conn = null;
		try
		{
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			if (form != null)
			{
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(form.getBytes("UTF-8"));
				out.close();
			}
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
			{
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1)
			{
				bytes.write(buffer, 0, len);
			}
			in.close();
			return bytes.toByteArray();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
		finally
		{
			if (conn != null)
			{
				conn.disconnect();
			}
		}
	}
}
