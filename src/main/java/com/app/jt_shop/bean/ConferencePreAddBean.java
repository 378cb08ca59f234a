/*
 * Holds a result with the same outer shape as the other beans here: an int resultCode plus one
 * ResultBean. That ResultBean holds code, msg, participantcode and meetingid as text, together
 * with one MeetBean and one CusBean. All methods are plain accessors: getters return the stored
 * value and setters assign it without checks, so object fields stay null and numeric fields 0
 * until set. To read customer or meeting values a caller goes through getResult() and then
 * getCus() or getMeet(), guarding each step for null.
 */
package com.app.jt_shop.bean;

public class ConferencePreAddBean {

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

	/**
	 * Has the same simple name as the ResultBean in ConferenceDetailBean, ConsultTypeBean and
	 * ElectronicBean, so any file importing more than one must qualify it with the outer class
	 * name.
	 */
	public static class ResultBean {

		private String code;
		private MeetBean meet;
		private String participantcode;
		private String msg;
		private CusBean cus;

		/**
		 * meetingid is a String held beside MeetBean's own String meetid; the two are separate
		 * fields, and nothing in this class keeps them equal.
		 */
		private String meetingid;

		public CusBean getCus() {
			return cus;
		}

		public void setCus(CusBean cus) {
			this.cus = cus;
		}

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

		public MeetBean getMeet() {
			return meet;
		}

		public void setMeet(MeetBean meet) {
			this.meet = meet;
		}

		public String getMeetingid() {
			return meetingid;
		}

		public void setMeetingid(String meetingid) {
			this.meetingid = meetingid;
		}

		public String getParticipantcode() {
			return participantcode;
		}

		public void setParticipantcode(String participantcode) {
			this.participantcode = participantcode;
		}

		/**
		 * ccc is an int here, not a double as in ConferenceDetailBean, so a value such as 1.5
		 * would have to be rounded or truncated before it could be stored.
		 */
		public static class MeetBean {

			private int ids;
			private String customerID;
			private int ccc;
			private int param09;
			private int param05;
			private String meetid;
			private int coo;

			public int getIds() {
				return ids;
			}

			public void setIds(int ids) {
				this.ids = ids;
			}

			public String getCustomerID() {
				return customerID;
			}

			public void setCustomerID(String customerID) {
				this.customerID = customerID;
			}

			public int getCcc() {
				return ccc;
			}

			public void setCcc(int ccc) {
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

			public String getMeetid() {
				return meetid;
			}

			public void setMeetid(String meetid) {
				this.meetid = meetid;
			}

			public int getCoo() {
				return coo;
			}

			public void setCoo(int coo) {
				this.coo = coo;
			}
		}


		/**
		 * Differs from ElectronicBean's CusBean: here every za field, and name, status and phone1,
		 * is a String, where that class declares several of the same za names as int or long, so
		 * values moved between the two must be parsed or formatted.
		 */
		public static class CusBean {

			private int ids;
			/**
			 * status is held as text, so a comparison with a literal must use equals, and calling
			 * equals on it throws NullPointerException while it is still unset.
			 */
			private String status;
			private int ccc;
			private int param09;
			private int param05;
			private String za0101;
			private String za0102;
			private String za0100;
			private String za0117;
			private String phone1;
			private String name;
			private String za0109;
			private String za0111;
			private String za0112;
			private String za0114;
			private String za0115;
			private String za0107;
			private String za0118;
			private String za0103;
			private String za0113;
			private String za0105;
			private String za0108;
			private String za0110;
			private String za0106;
			/**
			 * coo, ids, ccc, param09 and param05 are the only int fields in CusBean; every other
			 * field reads as null, not an empty string, until assigned.
			 */
			private int coo;
			private String za0116;

			public int getIds() {
				return ids;
			}

			public void setIds(int ids) {
				this.ids = ids;
			}

			public String getStatus() {
				return status;
			}

			public void setStatus(String status) {
				this.status = status;
			}

			public int getCcc() {
				return ccc;
			}

			public void setCcc(int ccc) {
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

			public String getZa0102() {
				return za0102;
			}

			public void setZa0102(String za0102) {
				this.za0102 = za0102;
			}

			public String getZa0100() {
				return za0100;
			}

			public void setZa0100(String za0100) {
				this.za0100 = za0100;
			}

			public String getZa0117() {
				return za0117;
			}

			public void setZa0117(String za0117) {
				this.za0117 = za0117;
			}

			public String getPhone1() {
				return phone1;
			}

			public void setPhone1(String phone1) {
				this.phone1 = phone1;
			}

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}

			public String getZa0109() {
				return za0109;
			}

			public void setZa0109(String za0109) {
				this.za0109 = za0109;
			}

			public String getZa0111() {
				return za0111;
			}

			public void setZa0111(String za0111) {
				this.za0111 = za0111;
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

			public String getZa0118() {
				return za0118;
			}

			public void setZa0118(String za0118) {
				this.za0118 = za0118;
			}

			public String getZa0103() {
				return za0103;
			}

			public void setZa0103(String za0103) {
				this.za0103 = za0103;
			}

			public String getZa0113() {
				return za0113;
			}

			public void setZa0113(String za0113) {
				this.za0113 = za0113;
			}

			public String getZa0105() {
				return za0105;
			}

			public void setZa0105(String za0105) {
				this.za0105 = za0105;
			}

			public String getZa0108() {
				return za0108;
			}

			public void setZa0108(String za0108) {
				this.za0108 = za0108;
			}

			public String getZa0110() {
				return za0110;
			}

			public void setZa0110(String za0110) {
				this.za0110 = za0110;
			}

			public String getZa0106() {
				return za0106;
			}

			public void setZa0106(String za0106) {
				this.za0106 = za0106;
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
		}
	}
}
