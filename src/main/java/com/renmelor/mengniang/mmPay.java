/*
 * Wraps an in-app billing SDK: handler(-1) initializes Purchase with the app info and a shared
 * IAPListener, and any other code orders the matching payData row. pay posts the code as a message
 * to the app's handler. On success, the listener maps the returned paycode back to its row and
 * grants it through Data.give.
 */
package com.renmelor.mengniang;

import com.wiyun.engine.nodes.Director;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class mmPay {
	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";
	private static IAPListener mListener;
	static Purchase purchase ;
	/**
	 * Row position is the index used by payOnce and passed to Data.give; each row holds a name and
	 * a paycode.
	 */
	static String[][] payData={//名称、计费码
		
	{"激活完整版游戏","YOUR_PAYCODE_01"},
	{"增加生命上限","YOUR_PAYCODE_02"},
	{"增加保险上限","YOUR_PAYCODE_03"},
	{"招财猫","YOUR_PAYCODE_04"},
	{"猥琐汪","YOUR_PAYCODE_05"},
	{"大胃猪","YOUR_PAYCODE_06"},
	{"游戏币","YOUR_PAYCODE_07"},
	{"堕落天使","YOUR_PAYCODE_08"},
	{"永恒之眼","YOUR_PAYCODE_09"},
	{"满状态原地复活","YOUR_PAYCODE_10"},
	
	};
	static int index=-1;
	mmPay(int what){
		index=what;
	}
	
	
	public static void handler(int what) {
		System.out.println("what"+what);
		index=what;
		if (what == -1) {
			init();
		}
		else{
			payOnce(what);
		}
	}

	public static void init() {
		mListener = new IAPListener();
		purchase = Purchase.getInstance();
		try {
			purchase.setAppInfo(APPID, APPKEY );
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			purchase.init(Main.app, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * init must run first. If purchase is still null or the index is outside 0..9, the exception
	 * is caught and only printed.
	 */
	private static void payOnce(int index){
		try {
			purchase.order(Main.app, payData[index][1], mListener);
			System.out.println("购买"+payData[index][0]+"中...");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void pay(int i){
		Main.app.mHandler.sendEmptyMessageDelayed(i, 0);
	}
	public static class IAPListener implements OnPurchaseListener {

		public void onAfterApply() {
		}

		public void onAfterDownload() {
		}

		public void onBeforeApply() {
		}

		public void onBeforeDownload() {
		}

		public void onBillingFinish(int code, HashMap arg1) {
			// Codes 102 and 104 count as success. For example, a Paycode equal to payData[3][1]
			// calls Data.give(3).
			if (code == 102 || code == 104) {
				if (arg1 != null) {
					String paycode = (String) arg1.get("Paycode");
					if (paycode != null && paycode.trim().length() != 0) {
						for(int i=0;i<payData.length;i++){
							if(paycode.equals(payData[i][1])){
								Data.give(i);
								System.out.println("购买成功");
							}
						}
						
					}
				}
				
			} else {
				System.out.println("购买失败");
			}
			// Runs after success and failure alike.
			Director.getInstance().getRunningScene().setEnabled(true);
		}

		public void onInitFinish(int code) {
			System.out.println("初始化结果：" + Purchase.getReason(code));
		}

		public void onQueryFinish(int arg0, HashMap arg1) {
		}

		public void onUnsubscribeFinish(int arg0) {
		}
	}
}
