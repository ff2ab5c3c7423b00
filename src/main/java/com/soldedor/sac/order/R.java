package com.soldedor.sac.order;

@SuppressWarnings("all")
public final class R {

  private R() {}

  public static final class id {
    public static int activeCode=2131296343;
    public static int activeCodeContainer=2131296344;
    public static int activedCode=2131296347;
    public static int activedCodeContainer=2131296348;
    public static int address=2131296354;
    public static int addressContainer=2131296355;
    public static int addressLayout=2131296356;
    public static int arrow=2131296402;
    public static int autoAddress=2131296435;
    public static int backBtn=2131296449;
    public static int bg=2131296462;
    public static int bottom=2131296472;
    public static int bottomContainer=2131296483;
    public static int btnArea=2131296512;
    public static int btnCancel=2131296515;
    public static int btnCity=2131296517;
    public static int btnOk=2131296524;
    public static int btnProvince=2131296527;
    public static int btnStreet=2131296530;
    public static int btnSure=2131296531;
    public static int cancelBtn=2131296561;
    public static int changeAddress=2131296591;
    public static int checkVip=2131296627;
    public static int cityRV=2131296635;
    public static int close=2131296642;
    public static int code=2131296649;
    public static int codeContainer=2131296650;
    public static int condition=2131296681;
    public static int container=2131296684;
    public static int coupon=2131296722;
    public static int couponCheck=2131296723;
    public static int couponContainer=2131296724;
    public static int date=2131296748;
    public static int deliverGoods=2131296763;
    public static int deliverTime=2131296764;
    public static int desc=2131296767;
    public static int details=2131296779;
    public static int divider=2131296799;
    public static int download=2131296806;
    public static int emptyLogisticsContainer=2131296846;
    public static int emptyLogisticsNum=2131296847;
    public static int event=2131296865;
    public static int exitBtn=2131296872;
    public static int expectedTime=2131296883;
    public static int fragmentContainerView=2131296942;
    public static int goHome=2131296972;
    public static int goodsName=2131296981;
    public static int icon=2131297028;
    public static int logisticsContainer=2131297213;
    public static int logisticsNum=2131297214;
    public static int logisticsNumContainer=2131297215;
    public static int money=2131297329;
    public static int myOrder=2131297381;
    public static int name=2131297390;
    public static int oldAddress=2131297440;
    public static int oldAddressContainer=2131297441;
    public static int orderDate=2131297478;
    public static int orderNum=2131297480;
    public static int payBtn=2131297508;
    public static int payBtn1=2131297509;
    public static int payBtn2=2131297510;
    public static int phone=2131297521;
    public static int price=2131297826;
    public static int promoptText=2131297840;
    public static int protocol=2131297847;
    public static int protocolContainer=2131297849;
    public static int protocolIcon=2131297850;
    public static int pyRV=2131297884;
    public static int reason=2131297915;
    public static int reasonContainer=2131297916;
    public static int receiver=2131297920;
    public static int receiving=2131297921;
    public static int recyclerView=2131297926;
    public static int rvInfo=2131298023;
    public static int shareBtn=2131298110;
    public static int stacked=2131298175;
    public static int status=2131298202;
    public static int tabs=2131298269;
    public static int textView=2131298313;
    public static int time=2131298327;
    public static int title=2131298333;
    public static int toolBar=2131298347;
    public static int toolbar=2131298349;
    public static int top=2131298352;
    public static int user=2131298555;
    public static int wish=2131298628;
    public static int wxContainer=2131298637;
    public static int wx_check=2131298641;
    public static int zfbContainer=2131298646;
    public static int zfb_check=2131298647;

    private id() {}
  }

  public static final class layout {
    public static int activity_change_address=2131492897;
    public static int activity_gift_order=2131492912;
    public static int activity_input_address=2131492921;
    public static int activity_logistics=2131492928;
    public static int activity_my_order=2131492954;
    public static int activity_order=2131492959;
    public static int activity_order_coupon=2131492960;
    public static int activity_pay_success=2131492961;
    public static int dialog_address_unsave=2131493027;
    public static int dialog_change_address=2131493032;
    public static int dialog_change_address_fail=2131493033;
    public static int dialog_deliver_goods=2131493039;
    public static int dialog_pick_city=2131493111;
    public static int dialog_vip_pay_success=2131493137;
    public static int fragment_pay_success_gift=2131493203;
    public static int fragment_pay_success_vip=2131493204;
    public static int item_child_city=2131493261;
    public static int item_city_pick_py=2131493262;
    public static int item_header_city=2131493315;
    public static int item_hot_city=2131493316;
    public static int item_hot_city_container=2131493317;
    public static int item_hot_header_city=2131493318;
    public static int item_logistics_info=2131493323;
    public static int item_order=2131493391;
    public static int item_order_0=2131493392;
    public static int item_order_1=2131493393;
    public static int item_order_2=2131493394;
    public static int item_order_3=2131493395;
    public static int item_order_4=2131493396;
    public static int item_order_5=2131493397;
    public static int item_order_6=2131493398;
    public static int item_order_coupon=2131493399;
    public static int item_order_empty=2131493400;
    public static int view_address_layout=2131493709;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_copy_active_code=2131689504;
    public static int ic_copy_order_num=2131689505;
    public static int ic_deliver_goods_success=2131689512;
    public static int ic_gift_order_bg=2131689551;
    public static int ic_gift_pay_success_triangle=2131689552;
    public static int ic_order_protocol_v=2131689888;
    public static int ic_receive_address=2131689923;
    public static int ic_vip_pay_success_congratulations=2131690034;

    private mipmap() {}
  }

  public static final class raw {
    public static int lottie_vip_pay_success=2131820584;

    private raw() {}
  }
}
