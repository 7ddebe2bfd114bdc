/*
 * Builds analytics event names from an event code and sends them through Umeng's MobclickAgent,
 * using the Director's context.
 */
package com.renmelor.mengniang;

import com.umeng.analytics.MobclickAgent;
import com.wiyun.engine.nodes.Director;

public class TongJi {
	public static final int e_JiHuo=1;//激活
	public static final int e_FuHuo=2;//复活
	public static final int e_ShengMing=3;//增加生命上限
	public static final int e_BaoXian=4;//增加保险上限
	public static final int e_ZhaoCai=5;//招财猫
	public static final int e_Gou=6;
	public static final int e_Zhu=7;
	public static final int e_Gold=8;
	public static final int e_Baoyi=9;
	public static final int e_Wuli=10;
	/**
	 * For example, event(3, true) logs and sends event_3_1, then sends event_99; with false, only
	 * event_3 is sent.
	 */
	public static void event(int what,boolean b){
		String s="event_"+what;
		if(b)s+="_1";
		System.out.println(s+"计费");
		MobclickAgent.onEvent(Director.getInstance().getContext(), s);
		if(b){
			MobclickAgent.onEvent(Director.getInstance().getContext(),"event_99" );
		}
	}

}
