/*
 * Holds the route engine's shared constants. These are Chinese user-facing message strings and two
 * bare numeric codes at the top level, plus integer codes grouped in nested classes: map events,
 * message ids, result status, state, option, error and engine codes, view modes, type codes and
 * map layers. There are no methods and no mutable state. Every field is public static final and
 * set from a literal, so each is a compile-time constant that javac copies into the classes
 * reading it, and changing a value means recompiling those callers. Values in different groups
 * often coincide, so an int carries meaning only together with its group.
 */
package app.route.engine;

/**
 * 路线引擎相关常量类。
 */
public class EngineConstants {

    // ==================== 错误码相关 ====================

    public static final int Code601 = 601;
    /** 搜索出错 */
    public static final String SearchError = "搜索出错";
    /** 内核内存错误 */
    public static final String EngineMemoryError = "内核内存错误";
    /**
     * Code600, like Code601 above, is a bare number placed among the message strings. Nothing here
     * ties either number to a particular message, so any pairing of code and text is up to the
     * caller.
     */
    public static final int Code600 = 600;
    /** 内核转化错误 */
    public static final String EngineConvertError = "内核转化错误";
    /** 服务异常 */
    public static final String ServiceException = "服务异常,请稍后重试";
    /** 该城市暂不支持公交 */
    public static final String SearchFailed = "该城市暂不支持公交";
    /** 抱歉，暂不支持跨城市公交查询 */
    public static final String NoPlanInSameCity = "抱歉，暂不支持跨城市公交查询";
    /** 距离太近，建议步行前往 */
    public static final String DistanceTooClose = "距离太近，建议步行前往";
    /** 网络暂时无法连接，请检查网络后重试*/
    public static final String NetworkUnavailable = "网络暂时无法连接，请检查网络后重试";
    /** 未定义错误*/
    public static final String Undifined = "未定义错误";
    /** 获取街景数据失败*/
    public static final String StreetViewFailed = "获取街景数据失败";

    /** 网络暂时无法连接，请稍后重试 */
    public static final String NetworkUnavailable_2 = "网络暂时无法连接，请稍后重试";

    /** 签名错误*/
    public static final String SignError = "签名错误";
    /** 请求参数错误*/
    public static final String RequestError = "请求参数错误";
    /** 搜索失败*/
    public static final String SearchFailError = "搜索失败";

    /**
     * The \n escape splits this text and the next two into two lines. A view that honours line
     * breaks shows the apology on the first line and the suggestion on the second; removing the
     * escape joins them into one line.
     */
    public static final String RoutePlanFailed = "抱歉，路线规划失败\n请重新选择起终点进行尝试";
    public static final String NoBusPlanFailed = "抱歉，未找到合适的公交方案\n请选择其他出行方式规划路线";
    public static final String NoSubwayFailed = "抱歉，没有地铁优先方案\n请选择其他出行方案";

    /**
     * Error2 reads much like DistanceTooClose but is a separate literal with different text.
     * Editing one leaves the other unchanged, and equals between them is false, so code comparing
     * message text must use the exact constant it expects.
     */
    public static final String Error2 = "距离较近，建议步行前往";
    /**
     * Error4 and Error7 also put a \n between the reason for failure and the suggestion to re-plan
     * from another start point.
     */
    public static final String Error4 = "抱歉，由于跨城未找到合适路线\n建议调整起点后重新规划";
    public static final String Error7 = "抱歉，由于跨海或跨境，未找到合适路线\n建议调整起点后重新规划";
    public static final String ErrorNetUnreachable = "网络无法连接";
    public static final String ErrorNetTransfer = "网络传输异常";
    /**
     * ErrorNetTimeout is one of several network messages with different texts:
     * ErrorNetUnreachable, ErrorNetTransfer, ErrorConnectFailed, and NetworkUnavailable with its
     * numbered variants. Each is its own constant, so the one chosen decides exactly what the user
     * reads.
     */
    public static final String ErrorNetTimeout = "网络连接超时，请稍后重试";
    public static final String ErrorConnectFailed = "网络连接失败，请检查网络设置";
    public static final String ErrorParseFailed = "数据解析失败";
    public static final String ErrorRequestFailed = "请求服务失败";
    public static final String ErrorZoomMax = "已放大到最大级别";
    /**
     * ErrorServiceException uses a full-width comma, while ServiceException above uses an ASCII
     * comma. The two strings are therefore not equal even though they read alike, and an equals
     * check against one will not match the other.
     */
    public static final String ErrorServiceException = "服务异常，请稍后重试";
    public static final String ErrorZoomMin = "已缩小到最小级别";
    /**
     * ErrorNoBusPlanFailed has the same sentences as NoBusPlanFailed, but they are joined by a
     * full-width comma instead of \n, so it displays on one line.
     */
    public static final String ErrorNoBusPlanFailed = "抱歉，未找到合适的公交方案，请选择其他出行方式规划路线";
    public static final String ErrorPoiNotFound = "暂时无法获取该点信息";
    public static final String ErrorRouteFailed = "路线规划失败，请稍后重试";
    public static final String BusPlanWarn1 = "正在获取您的位置";
    public static final String BusPlanWarn2 = "起终点距离过远，建议选择其他交通方式";
    public static final String BusPlanWarn3 = "暂时无法获取您的位置";
    /**
     * SearchTips and SearchTipsEnd below are short prompts for the start and end inputs, placed
     * among warning texts. Their position has no effect, because fields are looked up by name, not
     * by order.
     */
    public static final String SearchTips = "输入起点";
    public static final String BusPlanWarn5 = "设置中我的位置已关闭，请打开";
    public static final String SearchTipsEnd = "输入终点";
    public static final String GeoCodingError1 = "未找到相关结果";
    public static final String GeoCodingError2 = "起点终点相同";

    /**
     * From here on, texts come in open/close or start/end pairs interleaved line by line. For
     * example, TrafficOpen pairs with TrafficClose two lines down, and StartPointNotFound with
     * EndPointNotFound. Reordering these lines changes nothing at run time.
     */
    public static final String TrafficOpen = "实时路况已打开";
    public static final String StartPointNotFound = "抱歉,未找到该起点";
    public static final String TrafficClose = "实时路况已关闭";
    public static final String EndPointNotFound = "抱歉,未找到该终点";
    public static final String StartPointNotInRange = "抱歉,当前城市暂无实时路况数据";
    /**
     * StartPointNotFound_2 and EndPointNotFound_2 drop the apology prefix carried by
     * StartPointNotFound and EndPointNotFound. They are distinct strings, so pick the variant
     * whose exact text is wanted.
     */
    public static final String StartPointNotFound_2 = "未找到该起点";
    public static final String TrafficNotInRange2 = "请放大到城市查看路况";
    public static final String ViaPointNotFound = "未找到该途经点";
    public static final String FriendOpen = "好友图层已打开";
    public static final String EndPointNotFound_2 = "未找到该终点";
    public static final String FriendClose = "好友图层已关闭";
    public static final String ShareSearch = "正在检索";
    public static final String ShareCollected = "收藏的地点已打开";
    public static final String ShareEnterStreetView = "正在进入实景模式...";
    public static final String ShareCollectedClose = "收藏的地点已关闭";
    /**
     * ShareStartPoint, ShareViaPoint, ShareEndPoint and the two city texts end in a colon and hold
     * no format placeholder. Any point name or city list shown after them has to be appended by
     * the caller rather than formatted in.
     */
    public static final String ShareStartPoint = "您要找的起点是:";
    public static final String ShareSatellite = "卫星图层已打开";
    public static final String ShareViaPoint = "您要找的途经点是:";
    public static final String ShareSetellideClose = "卫星图层已关闭";
    public static final String ShareEndPoint = "您要找的终点是:";
    public static final String NoSateLiteLayer = "抱歉,当前城市暂无卫星图数据";
    public static final String ShareStartCity = "您要找的起点在如下城市:";
    public static final String ShareLocationFriend = "已向好友显示了您的位置";
    public static final String ShareEndCity = "您要找的终点在如下城市:";
    public static final String ShareLocationNoFriend = "已向好友隐藏了您的位置";
    public static final String OffLinePrompt = "您不在当前建筑内，无法定位";
    public static final String CityHaveNewVersion = "您目前的版本已是最新版本";
    /**
     * DetermineLocationFailed also uses \n, which puts the advice to check network settings on a
     * second line.
     */
    public static final String DetermineLocationFailed = "暂时无法获取当前位置\n请检查网络设置后重试";
    public static final String NetworkUnavailable_3 = "网络未连接，请检查网络设置后重试";
    public static final String IndoorRouteError = "此处不支持室内路线规划";
    public static final String UserCancelRequest = "用户请求取消";
    public static final String WalkErrorSpec = "由于目的地处在禁行范围内，步行无法前往，请选用其他交通方式";
    public static final String NetworkUnavailable_4 = "网络暂时无法连接";
    public static final String RideErrorSpec = "由于目的地处在禁行范围内，骑行无法前往，请选用其他交通方式";
    /**
     * NetworkUnavailable_1 has the same text as NetworkUnavailable_2 further up. Equal
     * compile-time string constants are interned to one String instance, so even == between them
     * is true. They are still separate names, though, and they diverge as soon as either literal
     * is edited.
     */
    public static final String NetworkUnavailable_1 = "网络暂时无法连接，请稍后重试";
    public static final String SDHaveNoSpace = "检测到当前您的SD卡空间不足，为保证软件的正常使用，建议您腾出空间后再进行下载。";
    /**
     * searchNoResult starts with a lower-case letter, unlike the other message names. Java names
     * are case-sensitive, so references must use exactly this spelling.
     */
    public static final String searchNoResult = "未搜索到结果";

    /**
     * MapEvent is a static nested holder whose only member is LayerEvent. It adds one level to the
     * qualified name, so callers write EngineConstants.MapEvent.LayerEvent.EVENT_CODE_LAYER_POI.
     */
    public static class MapEvent {
        /**
         * LayerEvent is declared without static, which makes it an inner class. Its fields are
         * still read through the class name with no instance, because static final int fields set
         * from constant expressions are allowed in inner classes.
         */
        public class LayerEvent {
            /**
             * The layer event codes are written in hex and run from 0x201 to 0x209, which is 513
             * to 521 decimal; no constant here holds 0x207. All eight values differ, so they can
             * serve together as switch labels.
             */
            public static final int EVENT_CODE_LAYER_POI = 0x201;
            public static final int EVENT_CODE_LAYER_BUILD_WEATHER = 0x202;
            public static final int EVENT_CODE_LAYER_BUILD_LABEL = 0x203;
            public static final int EVENT_CODE_LAYER_BUILD_TRAFFIC = 0x204;
            public static final int EVENT_CODE_LAYER_TRAFFIC = 0x205;
            public static final int EVENT_CODE_LAYER_MAP_STYLE = 0x206;
            public static final int EVENT_CODE_LAYER_UGC_GRID = 0x208;
            public static final int EVENT_CODE_LAYER_UGC_LIVE_EVENT = 0x209;
        }
    }

    /**
     * MSGBASE and MSG_4096 share the value 4096, so a single switch can use only one of them as a
     * label. This run from 4096 to 4111 also overlaps the indoor values in MapLayer, so a message
     * code must not be read as a layer id.
     */
    public static class MessageCodes {
        public static final int MSGBASE = 4096;
        public static final int MSG_4096 = 4096;
        public static final int MSG_4097 = 4097;
        public static final int MSG_4098 = 4098;
        public static final int MSG_4099 = 4099;
        public static final int MSG_4100 = 4100;
        public static final int MSG_4101 = 4101;
        public static final int MSG_4102 = 4102;
        public static final int MSG_4103 = 4103;
        public static final int MSG_4104 = 4104;
        public static final int MSG_4105 = 4105;
        public static final int MSG_4106 = 4106;
        public static final int MSG_4107 = 4107;
        public static final int MSG_4108 = 4108;
        /**
         * MSG_11097 is declared between MSG_4108 and MSG_4110, but its value lies far above its
         * neighbours. A range test such as code >= MSGBASE && code <= MSG_4111 does not include
         * it.
         */
        public static final int MSG_11097 = 11097;
        public static final int MSG_4110 = 4110;
        public static final int MSG_4111 = 4111;
    }

    /**
     * ResultStatus runs from 0 to 4 with ResultSuccess as 0. A test of status != ResultSuccess
     * therefore covers all four other values, whereas status == ResultError catches only 1.
     */
    public static class ResultStatus {
        public static final int ResultSuccess = 0;
        public static final int ResultError = 1;
        public static final int ResultEnginrNull = 2;
        public static final int ResultListenerNull = 3;
        public static final int ResultLoseResult = 4;
    }

    /**
     * StateCodes shares Code_Minus1, Code_0 and Code_5 to Code_7 with OptionCodes at the same
     * values, and ErrorCodes repeats 6, 7, 18, 19 and 20. An int alone cannot tell which group it
     * came from, so keep the group with the value.
     */
    public static class StateCodes {
        public static final int Code_Minus1 = -1;
        public static final int Code_0 = 0;
        public static final int Code_5 = 5;
        public static final int Code_6 = 6;
        public static final int Code_7 = 7;
        public static final int Code_18 = 18;
        public static final int Code_19 = 19;
        public static final int Code_20 = 20;
    }

    /**
     * OptionCodes lacks the static modifier, which makes it an inner class. Its constants are
     * still read as EngineConstants.OptionCodes.Code_1 without any instance, but creating an
     * OptionCodes object would need an enclosing EngineConstants. Its Code_101 and Code_102 equal
     * ViewMode.VIEW_MODE_3D and VIEW_MODE_3D_INNER.
     */
    public class OptionCodes {
        public static final int Code_Minus2 = -2;
        public static final int Code_Minus1 = -1;
        public static final int Code_0 = 0;
        public static final int Code_1 = 1;
        public static final int Code_2 = 2;
        public static final int Code_4 = 4;
        public static final int Code_5 = 5;
        public static final int Code_6 = 6;
        public static final int Code_7 = 7;
        public static final int Code_8 = 8;
        public static final int Code_9 = 9;
        public static final int Code_10 = 10;
        public static final int Code_11 = 11;
        public static final int Code_101 = 101;
        public static final int Code_102 = 102;
    }

    /**
     * ErrorCodes holds small numbers, a block from 500 to 515 and one six-digit value. Code_512
     * also equals EngineCodes.Code_512, so a lookup must know which group an int came from.
     */
    public static class ErrorCodes {
        /**
         * Although it is named Code_1, this constant holds -1. Comparisons use the value, so a
         * result of 1 does not match it.
         */
        public static final int Code_1 = -1;
        public static final int Code_2 = 2;
        public static final int Code_4 = 4;
        public static final int Code_6 = 6;
        public static final int Code_7 = 7;
        public static final int Code_11 = 11;
        public static final int Code_12 = 12;
        public static final int Code_14 = 14;
        public static final int Code_18 = 18;
        public static final int Code_19 = 19;
        public static final int Code_20 = 20;
        public static final int Code_21 = 21;
        public static final int Code_22 = 22;
        public static final int Code_23 = 23;
        public static final int Code_26 = 26;
        public static final int Code_31 = 31;
        public static final int Code_33 = 33;
        public static final int Code_44 = 44;
        public static final int Code_500 = 500;
        public static final int Code_501 = 501;
        public static final int Code_502 = 502;
        public static final int Code_503 = 503;
        public static final int Code_504 = 504;
        public static final int Code_505 = 505;
        public static final int Code_506 = 506;
        public static final int Code_507 = 507;
        public static final int Code_508 = 508;
        public static final int Code_510 = 510;
        public static final int Code_511 = 511;
        /**
         * Code_502502 is declared between Code_511 and Code_512, but it is a six-digit value. A
         * range check from Code_500 to Code_515 leaves it out.
         */
        public static final int Code_502502 = 502502;
        public static final int Code_512 = 512;
        public static final int Code_513 = 513;
        public static final int Code_514 = 514;
        public static final int Code_515 = 515;
    }

    /**
     * EngineCodes mixes negatives, small positives and five-digit values from 65289 to 65312,
     * listed in no numeric order. All fifty values differ, so any of them can be a switch label
     * without collision.
     */
    public static class EngineCodes {
        public static final int Code_65303 = 65303;
        public static final int Code_50 = 50;
        public static final int Code_51 = 51;
        /**
         * The negative codes count up by one from -4096 to -4090, but -4094 has no name. A test
         * such as code >= Code_Minus4096 && code <= Code_Minus4090 therefore also admits -4094.
         */
        public static final int Code_Minus4096 = -4096;
        public static final int Code_Minus4095 = -4095;
        public static final int Code_Minus4093 = -4093;
        public static final int Code_Minus4092 = -4092;
        public static final int Code_Minus4091 = -4091;
        public static final int Code_Minus4090 = -4090;
        public static final int Code_65301 = 65301;
        public static final int Code_65305 = 65305;
        public static final int Code_65312 = 65312;
        public static final int Code_0 = 0;
        public static final int Code_1 = 1;
        public static final int Code_2 = 2;
        public static final int Code_3 = 3;
        public static final int Code_4 = 4;
        public static final int Code_100 = 100;
        public static final int Code_101 = 101;
        public static final int Code_102 = 102;
        public static final int Code_103 = 103;
        public static final int Code_300 = 300;
        public static final int Code_1000 = 1000;
        public static final int Code_2082 = 2082;
        public static final int Code_1020 = 1020;
        public static final int Code_2000 = 2000;
        public static final int Code_2008 = 2008;
        public static final int Code_512 = 512;
        public static final int Code_519 = 519;
        public static final int Code_521 = 521;
        public static final int Code_525 = 525;
        public static final int Code_523 = 523;
        public static final int Code_539 = 539;
        public static final int Code_551 = 551;
        public static final int Code_2012 = 2012;
        public static final int Code_2013 = 2013;
        public static final int Code_540 = 540;
        public static final int Code_4000 = 4000;
        public static final int Code_8019 = 8019;
        public static final int Code_8021 = 8021;
        public static final int Code_17 = 17;
        public static final int Code_65289 = 65289;
        public static final int Code_65290 = 65290;
        public static final int Code_65295 = 65295;
        public static final int Code_65297 = 65297;
        public static final int Code_65298 = 65298;
        public static final int Code_39 = 39;
        public static final int Code_40 = 40;
        public static final int Code_41 = 41;
        public static final int Code_65302 = 65302;
    }

    /**
     * ViewMode values are declared out of numeric order: 0, 101, 102, 1, 2, 3, 404, then 11 to 14.
     * All eleven differ, so they can be used together in one switch. Do not rely on the
     * declaration order for comparisons such as greater-than.
     */
    public static class ViewMode {
        public static final int VIEW_MODE_NORMAL = 0;
        public static final int VIEW_MODE_3D = 101;
        public static final int VIEW_MODE_3D_INNER = 102;
        public static final int VIEW_MODE_3D_SWITCH_TO_INNER = 1;
        public static final int VIEW_MODE_INNER_SWITCH_TO_3D = 2;
        public static final int VIEW_MODE_MAP_SWITCH = 3;
        public static final int VIEW_MODE_INDOOR = 404;
        public static final int VIEW_MODE_FROM_VOICE = 11;
        public static final int VIEW_MODE_FROM_VOICE_MODE_RECOVER = 12;
        public static final int VIEW_MODE_FROM_NAVI = 13;
        public static final int VIEW_MODE_FROM_NAVISHARE = 14;
    }

    /** 分级编码常量，名称中的数字即其取值 */
    public static class TypeCodes {
        /**
         * Beyond the digits matching the value, the codes nest in two-digit steps. Integer
         * division of Code_11010101 by 100 gives 110101, dividing again gives 1101, and again
         * gives 11; Code_110101, Code_1101 and Code_11 are all defined here.
         */
        public static final int Code_11010101 = 11010101;
        public static final int Code_14020200 = 14020200;
        public static final int Code_16010400 = 16010400;
        public static final int Code_11010102 = 11010102;
        public static final int Code_14020300 = 14020300;
        public static final int Code_16010600 = 16010600;
        public static final int Code_11010103 = 11010103;
        public static final int Code_14020400 = 14020400;
        public static final int Code_16010800 = 16010800;
        public static final int Code_11010104 = 11010104;
        public static final int Code_14020500 = 14020500;
        public static final int Code_16010900 = 16010900;
        public static final int Code_11010105 = 11010105;
        /**
         * Declarations interleave several families, so digit counts change from line to line.
         * Code_1403 sits among eight-digit values, and Code_14030100 and Code_14030200 below begin
         * with its four digits.
         */
        public static final int Code_1403 = 1403;
        public static final int Code_16011000 = 16011000;
        public static final int Code_11010107 = 11010107;
        public static final int Code_14030100 = 14030100;
        public static final int Code_16011100 = 16011100;
        public static final int Code_11010108 = 11010108;
        public static final int Code_14030200 = 14030200;
        public static final int Code_16011400 = 16011400;
        public static final int Code_11010109 = 11010109;
        /**
         * Code_15 and Code_1501 are two- and four-digit values declared between eight-digit ones.
         * A digit-count test such as code >= 10000000 separates the eight-digit codes from the
         * shorter ones.
         */
        public static final int Code_15 = 15;
        public static final int Code_16011500 = 16011500;
        public static final int Code_11010110 = 11010110;
        public static final int Code_1501 = 1501;
        public static final int Code_16011600 = 16011600;
        public static final int Code_11010111 = 11010111;
        public static final int Code_15010100 = 15010100;
        public static final int Code_16011700 = 16011700;
        public static final int Code_11010112 = 11010112;
        public static final int Code_15010101 = 15010101;
        public static final int Code_17 = 17;
        public static final int Code_110102 = 110102;
        public static final int Code_15010200 = 15010200;
        public static final int Code_20 = 20;
        public static final int Code_11010201 = 11010201;
        public static final int Code_15010300 = 15010300;
        public static final int Code_2001 = 2001;
        public static final int Code_11010202 = 11010202;
        public static final int Code_15010400 = 15010400;
        public static final int Code_200101 = 200101;
        public static final int Code_11010203 = 11010203;
        public static final int Code_15010500 = 15010500;
        /**
         * Code_20010101 and Code_20010102 form a complete chain with Code_200101, Code_2001 and
         * Code_20. For example, 20010102 / 100 = 200101, then / 100 = 2001, then / 100 = 20.
         */
        public static final int Code_20010101 = 20010101;
        public static final int Code_11010204 = 11010204;
        public static final int Code_15010600 = 15010600;
        public static final int Code_20010102 = 20010102;
        public static final int Code_11010205 = 11010205;
        public static final int Code_15010601 = 15010601;
        public static final int Code_200102 = 200102;
        public static final int Code_1102 = 1102;
        public static final int Code_15010700 = 15010700;
        public static final int Code_20010201 = 20010201;
        public static final int Code_110201 = 110201;
        public static final int Code_15010801 = 15010801;
        public static final int Code_20010202 = 20010202;
        public static final int Code_11020101 = 11020101;
        public static final int Code_15010802 = 15010802;
        public static final int Code_21 = 21;
        public static final int Code_11020102 = 11020102;
        public static final int Code_15010803 = 15010803;
        /**
         * Code_21010100 begins with the digits of Code_21, but 210101 and 2101 are not defined
         * here. Walking up by dividing by 100 therefore meets no defined value until it reaches
         * 21.
         */
        public static final int Code_21010100 = 21010100;
        public static final int Code_11020103 = 11020103;
        public static final int Code_15010804 = 15010804;
        public static final int Code_11020104 = 11020104;
        public static final int Code_15010805 = 15010805;
        public static final int Code_11020105 = 11020105;
        public static final int Code_15010806 = 15010806;
        public static final int Code_11020106 = 11020106;
        public static final int Code_15010807 = 15010807;
        public static final int Code_11020107 = 11020107;
        public static final int Code_15010808 = 15010808;
        public static final int Code_10 = 10;
        public static final int Code_110202 = 110202;
        public static final int Code_15010809 = 15010809;
        public static final int Code_1001 = 1001;
        public static final int Code_11020201 = 11020201;
        public static final int Code_15010900 = 15010900;
        public static final int Code_10010100 = 10010100;
        public static final int Code_11020202 = 11020202;
        public static final int Code_15010901 = 15010901;
        public static final int Code_10010200 = 10010200;
        public static final int Code_11020203 = 11020203;
        public static final int Code_15010902 = 15010902;
        public static final int Code_10010300 = 10010300;
        public static final int Code_11020204 = 11020204;
        public static final int Code_15010903 = 15010903;
        public static final int Code_10010400 = 10010400;
        public static final int Code_11020205 = 11020205;
        public static final int Code_15010904 = 15010904;
        public static final int Code_10010500 = 10010500;
        public static final int Code_11020206 = 11020206;
        public static final int Code_15010905 = 15010905;
        public static final int Code_10010600 = 10010600;
        public static final int Code_11020207 = 11020207;
        public static final int Code_15011000 = 15011000;
        public static final int Code_1002 = 1002;
        public static final int Code_11020208 = 11020208;
        public static final int Code_15011001 = 15011001;
        public static final int Code_10020100 = 10020100;
        public static final int Code_11020209 = 11020209;
        public static final int Code_15011002 = 15011002;
        public static final int Code_10020101 = 10020101;
        public static final int Code_11020210 = 11020210;
        public static final int Code_15011100 = 15011100;
        public static final int Code_10020200 = 10020200;
        public static final int Code_11020211 = 11020211;
        public static final int Code_15011200 = 15011200;
        public static final int Code_10020300 = 10020300;
        public static final int Code_11020212 = 11020212;
        public static final int Code_15011201 = 15011201;
        public static final int Code_10020400 = 10020400;
        public static final int Code_11020213 = 11020213;
        public static final int Code_15011202 = 15011202;
        public static final int Code_10020500 = 10020500;
        public static final int Code_12 = 12;
        public static final int Code_15011300 = 15011300;
        public static final int Code_10020600 = 10020600;
        public static final int Code_1201 = 1201;
        public static final int Code_15011301 = 15011301;
        public static final int Code_10020700 = 10020700;
        public static final int Code_13 = 13;
        public static final int Code_15011302 = 15011302;
        public static final int Code_10020800 = 10020800;
        public static final int Code_1301 = 1301;
        public static final int Code_15011303 = 15011303;
        public static final int Code_10020801 = 10020801;
        public static final int Code_13010100 = 13010100;
        public static final int Code_15011304 = 15011304;
        public static final int Code_10020802 = 10020802;
        public static final int Code_13010200 = 13010200;
        public static final int Code_15011305 = 15011305;
        public static final int Code_1003 = 1003;
        public static final int Code_14 = 14;
        public static final int Code_15011306 = 15011306;
        public static final int Code_10030100 = 10030100;
        public static final int Code_1401 = 1401;
        public static final int Code_15011213 = 15011213;
        public static final int Code_10030200 = 10030200;
        public static final int Code_14010100 = 14010100;
        public static final int Code_15011218 = 15011218;
        public static final int Code_11 = 11;
        public static final int Code_14010200 = 14010200;
        public static final int Code_16010100 = 16010100;
        public static final int Code_1101 = 1101;
        public static final int Code_1402 = 1402;
        public static final int Code_16010200 = 16010200;
        public static final int Code_110101 = 110101;
        public static final int Code_14020100 = 14020100;
        public static final int Code_16010300 = 16010300;
    }

    /**
     * MapLayer mixes decimal and hex literals. LAYER_HEAT is 0x51, which is 81 decimal and falls
     * between LAYER_DEFAULT at 65 and LAYER_BAIKE at 83. All forty-nine values differ, so each
     * layer id maps to exactly one name.
     */
    public static class MapLayer {
        public static final int LAYER_BASE = 3;
        public static final int LAYER_SATELLITE = 1;
        public static final int LAYER_POI = 2;
        public static final int LAYER_NAVIGATION = 4;
        public static final int LAYER_KARTINA = 5;
        public static final int LAYER_HEAT = 0x51;
        public static final int LAYER_TRAFFIC = 32;
        public static final int LAYER_VECTORMAP = 87;
        public static final int LAYER_DEFAULT = 65;
        public static final int LAYER_BAIKE = 83;
        public static final int LAYER_68 = 68;
        public static final int LAYER_35 = 35;
        public static final int LAYER_TRAFFIC_ENGINE = 34;
        public static final int LAYER_NATUERAL = 38;
        public static final int LAYER_DU_NAVIGATION = 48;
        public static final int LAYER_16 = 16;
        public static final int LAYER_ROUTE_COMMUTE = 17;
        public static final int LAYER_ROUTE_CUSTOM_TRAFFIC = 18;
        public static final int LAYER_ROUTE = 19;
        /**
         * LAYER_ROUTE_CHALLENGE, LAYER_ROUTE_BUSINESS and LAYER_ELECTRONIC_MARKET_BUSINESS take
         * the consecutive values 20737 to 20739. LAYER_16 and LAYER_ROUTE_COMMUTE to LAYER_ROUTE
         * above likewise run consecutively from 16 to 19.
         */
        public static final int LAYER_ROUTE_CHALLENGE = 20737;
        public static final int LAYER_ROUTE_BUSINESS = 20738;
        public static final int LAYER_ELECTRONIC_MARKET_BUSINESS = 20739;
        public static final int LAYER_HOTPOINT = 8195;
        /**
         * The indoor layers occupy 4096 to 4118, and 4107 has no name. Part of this range equals
         * MessageCodes values 4096 to 4111, so such an int names a layer only when it is known to
         * be a layer id.
         */
        public static final int LAYER_INDOOR_BASE = 4096;
        public static final int LAYER_INDOOR_BUILDING = 4097;
        public static final int LAYER_INDOOR_LABEL = 4098;
        public static final int LAYER_INDOOR_BASE_MASK = 4099;
        /**
         * LAYER_INDOOR_NAVI_POINT is 8194 and LAYER_INDOOR_NAVI_MASK is 8193, declared in reverse
         * numeric order, with LAYER_HOTPOINT next at 8195. Declaration order has no effect on the
         * values.
         */
        public static final int LAYER_INDOOR_NAVI_POINT = 8194;
        public static final int LAYER_INDOOR_NAVI_MASK = 8193;
        public static final int LAYER_INDOOR_LIGHT = 4100;
        public static final int LAYER_INDOOR_POSITION = 4101;
        public static final int LAYER_INDOOR_LABEL_MASK = 4102;
        public static final int LAYER_INDOOR_ACCURACY = 4103;
        public static final int LAYER_INDOOR_FLOOR = 4104;
        public static final int LAYER_ROUTE_INDOOR = 4105;
        public static final int LAYER_INROUTE_MASK = 4106;
        public static final int LAYER_INDOOR_LIGHT_MASK = 4108;
        public static final int LAYER_3DUI_INDOOR_POSITION = 4109;
        public static final int LAYER_3DUI_INDOOR_POSITION_TOP = 4110;
        public static final int LAYER_STREET_SIDE2 = 4111;
        public static final int LAYER_INDOOR_TRAFFIC = 4112;
        public static final int LAYER_INDOOR_POI_BASE_LABEL = 4113;
        public static final int LAYER_INDOOR_MODEL = 4114;
        public static final int LAYER_INDOOR_SHOPDECORATE = 4115;
        public static final int LAYER_INDOOR_CAPSULE = 4116;
        /**
         * LAYER_10086 holds 4117, not 10086. It continues the indoor run after
         * LAYER_INDOOR_CAPSULE at 4116, so callers get 4117 whatever the name suggests.
         */
        public static final int LAYER_10086 = 4117;
        public static final int LAYER_MAP_ALPHA = 4118;
        public static final int LAYER_BIKE = 12289;
        /**
         * LAYER_SELF, at 65294, is the largest layer value. It lies within the 65289 to 65312 span
         * of EngineCodes, although no EngineCodes constant equals 65294.
         */
        public static final int LAYER_SELF = 65294;
    }
}
