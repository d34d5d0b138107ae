/*
 * Runs the credit-rating request off the main thread. The ten form values and the value from
 * AppUtils.getMacAddress are encoded into a GET query and sent through HttpClient.get, and the
 * JSON reply is unpacked into score fields, a summary and an amount on the RatingFinishActivity.
 * The progress dialog passed in is dismissed on either outcome. The result is then posted to the
 * activity's handler, so ShowResultRunnable or ErrorDialogRunnable builds the UI on the main
 * thread and reaches the activity through the activity field.
 */
package com.dranevex.activity.rating;

import android.app.Dialog;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import com.dranevex.net.HttpClient;
import com.dranevex.util.AppUtils;
import com.dranevex.util.Base64Util;

import org.json.JSONException;
import org.json.JSONObject;

final class RatingRequestThread extends Thread {
	
	final RatingFinishActivity activity;
	private final String vocation;
	private final String houseStatus;
	private final String cardLimit;
	private final String carStatus;
	private final String income;
	private final String accountInfo;
	private final String age;
	private final String highestDegree;
	private final String sex;
	private final String marryStatus;
	/**
	 * Progress dialog owned by the caller; this thread dismisses it once the request has finished,
	 * whether it succeeded or failed.
	 */
	private final Dialog dialog;
	
	RatingRequestThread(RatingFinishActivity activity, String vocation, String houseStatus,
			String cardLimit, String carStatus, String income, String accountInfo,
			String age, String highestDegree, String sex, String marryStatus, Dialog dialog){
		
		this.activity = activity;
		this.vocation = vocation;
		this.houseStatus = houseStatus;
		this.cardLimit = cardLimit;
		this.carStatus = carStatus;
		this.income = income;
		this.accountInfo = accountInfo;
		this.age = age;
		this.highestDegree = highestDegree;
		this.sex = sex;
		this.marryStatus = marryStatus;
		this.dialog = dialog;
	}
	
	@Override
	public final void run(){
		// 6种图表的分值数组
    		final List scores = new ArrayList();//各项分数
    		
    		String macAddress = AppUtils.getMacAddress(activity);
    		
		// Each value is Base64-encoded, then URL-encoded so that '+', '/' and '=' reach the server
		// unchanged.
		String params =
				"vocation="
				+ Uri.encode(Base64Util.encode(vocation.getBytes()))
				+ "&houseStatus="
				+ Uri.encode(Base64Util.encode(houseStatus.getBytes()))
				+ "&cardLimit="
				+ Uri.encode(Base64Util.encode(cardLimit.getBytes()))
				+ "&carStatus="
				+ Uri.encode(Base64Util.encode(carStatus.getBytes()))
				+ "&income="
				+ Uri.encode(Base64Util.encode(income.getBytes()))
				+ "&accountInfo="
				+ Uri.encode(Base64Util.encode(accountInfo.getBytes()))
				+ "&age="
				+ Uri.encode(Base64Util.encode(age.getBytes()))
				+ "&highestDegree="
				+ Uri.encode(Base64Util.encode(highestDegree.getBytes()))
				+ "&sex="
				+ Uri.encode(Base64Util.encode(sex.getBytes()))
				+ "&marryStatus="
				+ Uri.encode(Base64Util.encode(marryStatus.getBytes()))
				+ "&macAddress="
				+ Uri.encode(Base64Util.encode(macAddress.getBytes()));
		final String url = "https://rating.example/credit/grade?" + params;
		System.out.println(url + " .....................");
		
		// A null reply takes the error branch, while a non-null reply that fails to parse still
		// takes the success branch below.
		final String jsonResult = HttpClient.get(url);
		
		// 解析 json
		if(jsonResult != null){
			try {
				final JSONObject resultObject = new JSONObject(jsonResult);
				// getString throws JSONException when any of these keys is missing, which skips
				// every score and grade assignment after it and leaves scores empty.
				final String score = resultObject.getString("scores");
				// gradeResult chooses the colour and amount below by an exact, case-sensitive
				// match against HR, D, C, B, A and AA; any other value leaves summary and amount
				// as the activity already held them.
				final String gradeResult = resultObject.getString("gradeResult");
				final String retIncome = resultObject.getString("retIncome");
				final String home = resultObject.getString("home");
				final String assets = resultObject.getString("assets");
				final String retVocation = resultObject.getString("retVocation");
				final String qe = resultObject.getString("qe");
				final String degree = resultObject.getString("degree");
				// This local sex shadows the field sent in the query, so buildResultMessage
				// receives the server's value rather than the user's pick.
				final String sex = resultObject.getString("sex");
				
				// Each sub-score is shifted down by one and given a floor of 0.5 for drawing the
				// chart, e.g. 3 becomes 2.0, while 1 or 0 becomes 0.5. A sub-score that is not a
				// number throws NumberFormatException, caught below like a missing key.
				activity.score1 = Double.parseDouble(retIncome);
				if (activity.score1 <= 1) {
					activity.score1 = 0.5;
				} else {
					activity.score1 -= 1;
				}
				activity.score2 = Double.parseDouble(home);
				if (activity.score2 <= 1) {
					activity.score2 = 0.5;
				} else {
					activity.score2 -= 1;
				}
				activity.score3 = Double.parseDouble(assets);
				if (activity.score3 <= 1) {
					activity.score3 = 0.5;
				} else {
					activity.score3 -= 1;
				}
				activity.score4 = Double.parseDouble(retVocation);
				if (activity.score4 <= 1) {
					activity.score4 = 0.5;
				} else {
					activity.score4 -= 1;
				}
				activity.score5 = Double.parseDouble(qe);
				if (activity.score5 <= 1) {
					activity.score5 = 0.5;
				} else {
					activity.score5 -= 1;
				}
				activity.score6 = Double.parseDouble(degree);
				if (activity.score6 <= 1) {
					activity.score6 = 0.5;
				} else {
					activity.score6 -= 1;
				}

				// The order income, home, assets, vocation, qe, degree is the order in which
				// webChart.setData receives the values.
				scores.add(activity.score1);
				scores.add(activity.score2);
				scores.add(activity.score3);
				scores.add(activity.score4);
				scores.add(activity.score5);
				scores.add(activity.score6);
				
				// 报告结果
				activity.buildResultMessage(sex, gradeResult, score);
				
				// 拼接评级
				if(gradeResult != null && gradeResult.equals("HR")){
					// summary holds HTML, which ShowResultRunnable renders with Html.fromHtml.
					// amount holds the loan amount shown for that grade, as text.
					activity.summary = "<font color= '#fc3d3e'>" + gradeResult + "</font>";
					activity.amount = "0";
				}else if(gradeResult != null && gradeResult.equals("D")){
					activity.summary = "<font color= '#ff6600'>" + gradeResult + "</font>";
					activity.amount = "5,000";
				}else if(gradeResult != null && gradeResult.equals("C")){
					activity.summary = "<font color= '#ff9c00'>" + gradeResult + "</font>";
					activity.amount = "10,000";
				}else if(gradeResult != null && gradeResult.equals("B")){
					activity.summary = "<font color= '#ccde00'>" + gradeResult + "</font>";
					activity.amount = "30,000";
				}else if(gradeResult != null && gradeResult.equals("A")){
					activity.summary = "<font color= '#8fc31f'>" + gradeResult + "</font>";
					activity.amount = "80,000";
				}else if(gradeResult != null && gradeResult.equals("AA")){
					activity.summary = "<font color= '#009a49'>" + gradeResult + "</font>";
					activity.amount = "100,000";
				}
			} catch (final JSONException | NumberFormatException e) {
				// A parse failure is only logged, and execution still reaches the dismissal and
				// the ShowResultRunnable post below, with scores still empty when reading or
				// parsing the reply failed.
				e.printStackTrace();
			}
			
			System.out.println(jsonResult + " .....................");
			// Dismissed before posting, so the progress dialog is closed on both branches before
			// the result or error UI runs.
			dialog.dismiss();
			// ShowResultRunnable reaches the activity through this thread, and the size of the
			// scores list decides whether it draws the chart or shows the error dialog.
			activity.handler.post(new ShowResultRunnable(this, scores)); //将任务放入主线程
		}else{
			dialog.dismiss();
			// Only a null reply reaches this branch; the error dialog's confirm button later
			// finishes the activity.
			activity.handler.post(new ErrorDialogRunnable(this)); //将任务放入主线程
		}
	}
}
