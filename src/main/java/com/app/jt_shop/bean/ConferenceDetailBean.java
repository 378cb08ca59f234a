/*
 * Holds a nested result as plain data: the outer object carries an int resultCode and one
 * ResultBean, which holds num, code and msg, a two-level meeting object and a list of MisBean
 * entries. No method computes anything. Every getter returns the field as last set, and every
 * setter assigns without checks or copies. To reach the innermost values a caller chains
 * getResult().getMeeting().getMeeting() and must test each step for null. Until set, int, long and
 * double fields read as 0 and object fields as null, so a zero resultCode cannot be told apart
 * from one never assigned.
 */
package com.app.jt_shop.bean;

import java.util.List;

/**
 * Its nested ResultBean has the same simple name as nested classes in other beans of this package,
 * so code that uses more than one must qualify it, for example as ConferenceDetailBean.ResultBean.
 */
public class ConferenceDetailBean {

	private ResultBean result;
	private int resultCode;

	public ResultBean getResult() {
		return result;
	}

	public void setResult(ResultBean result) {
		this.result = result;
	}

	public int getResultCode() {
		return resultCode;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public static class ResultBean {

		private int num;
		private String code;
		private String msg;
		private MeetingBeanX meeting;
		/**
		 * setMis stores the caller's list reference itself, so later changes to that list, or to
		 * the one getMis returns, are seen by every holder of this bean; an absent list stays null
		 * rather than empty.
		 */
		private List<MisBean> mis;

		public String getMsg() {
			return msg;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public int getNum() {
			return num;
		}

		public void setNum(int num) {
			this.num = num;
		}

		public MeetingBeanX getMeeting() {
			return meeting;
		}

		public void setMeeting(MeetingBeanX meeting) {
			this.meeting = meeting;
		}

		public List<MisBean> getMis() {
			return mis;
		}

		public void setMis(List<MisBean> mis) {
			this.mis = mis;
		}

		/**
		 * Wraps a DictionaryBean and a MeetingBean side by side; its field named meeting sits one
		 * level below ResultBean's field of the same name, which is why two getMeeting calls are
		 * needed to reach the ZA values.
		 */
		public static class MeetingBeanX {

			private DictionaryBean dictionary;
			private MeetingBean meeting;

			public DictionaryBean getDictionary() {
				return dictionary;
			}

			public void setDictionary(DictionaryBean dictionary) {
				this.dictionary = dictionary;
			}

			public MeetingBean getMeeting() {
				return meeting;
			}

			public void setMeeting(MeetingBean meeting) {
				this.meeting = meeting;
			}

			/**
			 * Carries the same ids, ccc, param09, param05, za0101 and coo fields as MisBean, with
			 * matching types, but it is a separate class, so a value of one cannot be passed where
			 * the other is expected.
			 */
			public static class DictionaryBean {

				private int ids;
				/**
				 * Declared double here, while the beans in ConferencePreAddBean declare ccc as
				 * int; copying from here to there needs an explicit cast, which drops the
				 * fraction, so 2.7 becomes 2.
				 */
				private double ccc;
				private int param09;
				private int param05;
				private String za0101;
				private int coo;

				public int getIds() {
					return ids;
				}

				public void setIds(int ids) {
					this.ids = ids;
				}

				public double getCcc() {
					return ccc;
				}

				public void setCcc(double ccc) {
					this.ccc = ccc;
				}

				public int getParam09() {
					return param09;
				}

				public void setParam09(int param09) {
					this.param09 = param09;
				}

				public int getParam05() {
					return param05;
				}

				public void setParam05(int param05) {
					this.param05 = param05;
				}

				public String getZa0101() {
					return za0101;
				}

				public void setZa0101(String za0101) {
					this.za0101 = za0101;
				}

				public int getCoo() {
					return coo;
				}

				public void setCoo(int coo) {
					this.coo = coo;
				}
			}

			/**
			 * Field names here are upper case, unlike the lower-case za fields of MisBean and
			 * DictionaryBean, so the getters are getZA0101 here but getZa0101 there; reflective
			 * lookup by field name is case-sensitive and must use the exact spelling.
			 */
			public static class MeetingBean {

				private int ZA0100;
				private String ZA0101;
				/**
				 * ZA0102 and ZA0116 are long, so they can hold values above 2147483647, which
				 * would overflow an int field such as ZA0100; assigning one to an int needs a cast
				 * that keeps only the low 32 bits.
				 */
				private long ZA0102;
				private int ZA0103;
				private int ZA0104;
				private int ZA0105;
				private int ZA0106;
				private int ZA0112;
				private String ZA0113;
				private int ZA0114;
				private String ZA0115;
				private long ZA0116;
				private int ZA0117;

				public int getZA0106() {
					return ZA0106;
				}

				public void setZA0106(int ZA0106) {
					this.ZA0106 = ZA0106;
				}

				public int getZA0117() {
					return ZA0117;
				}

				public void setZA0117(int ZA0117) {
					this.ZA0117 = ZA0117;
				}

				public int getZA0104() {
					return ZA0104;
				}

				public void setZA0104(int ZA0104) {
					this.ZA0104 = ZA0104;
				}

				public String getZA0115() {
					return ZA0115;
				}

				public void setZA0115(String ZA0115) {
					this.ZA0115 = ZA0115;
				}

				public int getZA0105() {
					return ZA0105;
				}

				public void setZA0105(int ZA0105) {
					this.ZA0105 = ZA0105;
				}

				public long getZA0116() {
					return ZA0116;
				}

				public void setZA0116(long ZA0116) {
					this.ZA0116 = ZA0116;
				}

				public long getZA0102() {
					return ZA0102;
				}

				public void setZA0102(long ZA0102) {
					this.ZA0102 = ZA0102;
				}

				public String getZA0113() {
					return ZA0113;
				}

				public void setZA0113(String ZA0113) {
					this.ZA0113 = ZA0113;
				}

				public int getZA0103() {
					return ZA0103;
				}

				public void setZA0103(int ZA0103) {
					this.ZA0103 = ZA0103;
				}

				public int getZA0114() {
					return ZA0114;
				}

				public void setZA0114(int ZA0114) {
					this.ZA0114 = ZA0114;
				}

				public int getZA0100() {
					return ZA0100;
				}

				public void setZA0100(int ZA0100) {
					this.ZA0100 = ZA0100;
				}

				public String getZA0101() {
					return ZA0101;
				}

				public void setZA0101(String ZA0101) {
					this.ZA0101 = ZA0101;
				}

				public int getZA0112() {
					return ZA0112;
				}

				public void setZA0112(int ZA0112) {
					this.ZA0112 = ZA0112;
				}
			}
		}

		/**
		 * One element of ResultBean's mis list. Apart from ids, ccc, param09, param05 and coo,
		 * every field is a String, including names that MeetingBean declares as int or long, so
		 * numeric use needs parsing, which throws on null or non-digit text.
		 */
		public static class MisBean {

			private int ids;
			private double ccc;
			private int param09;
			private int param05;
			private String za0103;
			private String za0104;
			private String za0100;
			private String za0101;
			private String za0117;
			private String za0112;
			private String za0114;
			private String za0115;
			private String za0107;
			private String za0106;
			private String za0105;
			private String za0110;
			private int coo;
			private String za0116;
			private String za0109;

			public int getIds() {
				return ids;
			}

			public void setIds(int ids) {
				this.ids = ids;
			}

			public double getCcc() {
				return ccc;
			}

			public void setCcc(double ccc) {
				this.ccc = ccc;
			}

			public int getParam09() {
				return param09;
			}

			public void setParam09(int param09) {
				this.param09 = param09;
			}

			public int getParam05() {
				return param05;
			}

			public void setParam05(int param05) {
				this.param05 = param05;
			}

			public String getZa0103() {
				return za0103;
			}

			public void setZa0103(String za0103) {
				this.za0103 = za0103;
			}

			public String getZa0104() {
				return za0104;
			}

			public void setZa0104(String za0104) {
				this.za0104 = za0104;
			}

			public String getZa0100() {
				return za0100;
			}

			public void setZa0100(String za0100) {
				this.za0100 = za0100;
			}

			public String getZa0101() {
				return za0101;
			}

			public void setZa0101(String za0101) {
				this.za0101 = za0101;
			}

			public String getZa0117() {
				return za0117;
			}

			public void setZa0117(String za0117) {
				this.za0117 = za0117;
			}

			public String getZa0112() {
				return za0112;
			}

			public void setZa0112(String za0112) {
				this.za0112 = za0112;
			}

			public String getZa0114() {
				return za0114;
			}

			public void setZa0114(String za0114) {
				this.za0114 = za0114;
			}

			public String getZa0115() {
				return za0115;
			}

			public void setZa0115(String za0115) {
				this.za0115 = za0115;
			}

			public String getZa0107() {
				return za0107;
			}

			public void setZa0107(String za0107) {
				this.za0107 = za0107;
			}

			public String getZa0106() {
				return za0106;
			}

			public void setZa0106(String za0106) {
				this.za0106 = za0106;
			}

			public String getZa0105() {
				return za0105;
			}

			public void setZa0105(String za0105) {
				this.za0105 = za0105;
			}

			public String getZa0110() {
				return za0110;
			}

			public void setZa0110(String za0110) {
				this.za0110 = za0110;
			}

			public int getCoo() {
				return coo;
			}

			public void setCoo(int coo) {
				this.coo = coo;
			}

			public String getZa0116() {
				return za0116;
			}

			public void setZa0116(String za0116) {
				this.za0116 = za0116;
			}

			public String getZa0109() {
				return za0109;
			}

			public void setZa0109(String za0109) {
				this.za0109 = za0109;
			}
		}
	}
}
