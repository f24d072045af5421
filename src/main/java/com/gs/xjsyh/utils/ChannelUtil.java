/*
 * Maps a distribution channel name to a channel code by putting a fixed platform prefix in front
 * of a three-digit code chosen by an exact, case-sensitive match.
 */
package com.gs.xjsyh.utils;

public class ChannelUtil {
	
	/**
	 * 
	 * @param channelName  渠道名称(如:_360)
	 * @return  channelCode 渠道码 
	 */
	public static String channelName2ChannelCode(String channelName){
		
		// Constant prefix shared by every returned code.
		String platfrom = "01011";
		String channelCode;
		
		// For example, xiaomi gives 01011006.
		if ("kunpu".equals(channelName)) {
			channelCode = "002";
		} else if ("_360".equals(channelName)) {
			channelCode = "003";
		} else if ("yingyonbao".equals(channelName)) {
			channelCode = "004";
		} else if ("baidu".equals(channelName)) {
			channelCode = "005";
		} else if ("xiaomi".equals(channelName)) {
			channelCode = "006";
		} else if ("huawei".equals(channelName)) {
			channelCode = "007";
		} else if ("meizu".equals(channelName)) {
			channelCode = "010";
		} else if ("anzhi".equals(channelName)) {
			channelCode = "012";
		} else if ("wandoujia".equals(channelName)) {
			channelCode = "014";
		} else if ("mumayi".equals(channelName)) {
			channelCode = "015";
		} else if ("sougou".equals(channelName)) {
			channelCode = "020";
		} else if ("maopaotang".equals(channelName)) {
			channelCode = "024";
		} else if ("kuchuan".equals(channelName)) {
			channelCode = "025";
		} else if ("vivo".equals(channelName)) {
			channelCode = "027";
		} else if ("youyi".equals(channelName)) {
			channelCode = "031";
		} else if ("oppo".equals(channelName)) {
			channelCode = "032";
		} else if ("liqu".equals(channelName)) {
			channelCode = "062";
		} else if ("sougouphone".equals(channelName)) {
			channelCode = "063";
		} else if ("ali".equals(channelName)) {
			channelCode = "064";
		}else {
			channelCode = "002";
		}
		
		return platfrom + channelCode;
	}
}
