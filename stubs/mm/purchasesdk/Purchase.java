/*
 * Stand-in for the billing SDK (not available). There is no billing service here: init answers
 * that it is ready, and every order answers unpaid, with the failure code and the paycode.
 */
package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Purchase {
	public static final int INIT_OK = 100;
	public static final int ORDER_FAILED = 401;
	private static Purchase instance;

	public static synchronized Purchase getInstance() {
		if (instance == null)
			instance = new Purchase();
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		post(() -> listener.onInitFinish(INIT_OK));
	}

	/** Answers on the main thread, as the service would, that nothing was paid. */
	public String order(Context context, String paycode, OnPurchaseListener listener) {
		HashMap<String, String> result = new HashMap<>();
		result.put("Paycode", paycode);
		post(() -> listener.onBillingFinish(ORDER_FAILED, result));
		return null;
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "初始化成功 (billing stand-in, no service)";
		case ORDER_FAILED:
			return "未支付 (billing stand-in answers unpaid)";
		default:
			return "code " + code;
		}
	}

	private static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
}
