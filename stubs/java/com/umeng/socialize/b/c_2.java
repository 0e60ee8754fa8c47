/* Stand-in for the Umeng share SDK's platform list (shrunk name b.c_2; a share and sign-in service that can't be had here): the platforms that its WeChat sign-in pieces and ShareManager name. */
package com.umeng.socialize.b;

public enum c_2 {
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, QQ, QZONE, SINA, TENCENT, RENREN, DOUBAN, LAIWANG, LAIWANG_DYNAMIC,
    YIXIN, YIXIN_CIRCLE, PINTEREST, EMAIL, EVERNOTE, FACEBOOK, FACEBOOK_MESSAGER, FLICKR, FOURSQUARE, GOOGLEPLUS,
    INSTAGRAM, KAKAO, LINE, LINKEDIN, POCKET, WHATSAPP, YNOTE, SMS, TUMBLR, TWITTER, ALIPAY, MORE, DINGTALK
}
