/*
 * Holds an int resultCode and one ResultBean that groups a CusBean, a PaBean and a list of
 * WillertDetailedBean records, each of which can carry its own DicBean. The classes only hold
 * data: each getter returns the stored field and each setter assigns it as given, with no
 * validation or copying, so the list passed to setWillertDetailed is the same object later
 * returned. Reaching a DicBean value means the chain
 * getResult().getWillertDetailed().get(i).getDic(). Any link in it may be null, and get(i) throws
 * IndexOutOfBoundsException when i is outside 0 to size minus 1.
 */
package com.app.jt_shop.bean;

import java.util.List;

public class ElectronicBean {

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

		/**
		 * This is ElectronicBean.ResultBean.CusBean, a different type from the CusBean in
		 * ConferencePreAddBean, although both are nested under a class called ResultBean.
		 */
		private CusBean cus;
		private PaBean pa;
		private List<WillertDetailedBean> willertDetailed;

		public CusBean getCus() {
			return cus;
		}

		public void setCus(CusBean cus) {
			this.cus = cus;
		}

		public PaBean getPa() {
			return pa;
		}

		public void setPa(PaBean pa) {
			this.pa = pa;
		}

		public List<WillertDetailedBean> getWillertDetailed() {
			return willertDetailed;
		}

		public void setWillertDetailed(List<WillertDetailedBean> willertDetailed) {
			this.willertDetailed = willertDetailed;
		}

		/**
		 * Mixes types: ZA0102, NAME and ZA0101 are text, ZA0108 and ZA0109 are long, and the rest
		 * are int, so an unset number reads as 0 while unset text reads as null.
		 */
		public static class CusBean {

			private String ZA0102;
			private String NAME;
			private int ZA0112;
			private int ZA0110;
			private int ZA0107;
			private int ZA0106;
			private int ZA0105;
			private int ZA0104;
			private int ZA0103;
			private int ZA0117;
			private int ZA0118;
			/**
			 * ZA0108 and ZA0109 are long, so values beyond the int limit of 2147483647 fit;
			 * narrowing either to int with a cast keeps only the low 32 bits.
			 */
			private long ZA0108;
			private int ZA0100;
			private String ZA0101;
			private long ZA0109;

			public long getZA0108() {
				return ZA0108;
			}

			public void setZA0108(long ZA0108) {
				this.ZA0108 = ZA0108;
			}

			public long getZA0109() {
				return ZA0109;
			}

			public void setZA0109(long ZA0109) {
				this.ZA0109 = ZA0109;
			}

			public String getNAME() {
				return NAME;
			}

			public void setNAME(String NAME) {
				this.NAME = NAME;
			}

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

			public int getZA0107() {
				return ZA0107;
			}

			public void setZA0107(int ZA0107) {
				this.ZA0107 = ZA0107;
			}

			public int getZA0118() {
				return ZA0118;
			}

			public void setZA0118(int ZA0118) {
				this.ZA0118 = ZA0118;
			}

			public int getZA0104() {
				return ZA0104;
			}

			public void setZA0104(int ZA0104) {
				this.ZA0104 = ZA0104;
			}

			public int getZA0105() {
				return ZA0105;
			}

			public void setZA0105(int ZA0105) {
				this.ZA0105 = ZA0105;
			}

			public String getZA0102() {
				return ZA0102;
			}

			public void setZA0102(String ZA0102) {
				this.ZA0102 = ZA0102;
			}

			public int getZA0103() {
				return ZA0103;
			}

			public void setZA0103(int ZA0103) {
				this.ZA0103 = ZA0103;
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

			public int getZA0110() {
				return ZA0110;
			}

			public void setZA0110(int ZA0110) {
				this.ZA0110 = ZA0110;
			}
		}

		/**
		 * Upper-case field names give accessors such as getCUID and getSMSSTATUS; CUID, UN, TOM,
		 * IOTP, SMSSTATUS and WID are int, and the rest are String.
		 */
		public static class PaBean {

			private int CUID;
			private int UN;
			private int TOM;
			private String OPTP;
			private int IOTP;
			private int SMSSTATUS;
			private String MFU;
			private String BABF;
			private String CUN;
			private String SID;
			/**
			 * WID is an int here and also in WillertDetailedBean, so the two can be compared
			 * directly with ==.
			 */
			private int WID;
			/**
			 * Stored as text, so arithmetic on it needs parsing first, for example new
			 * BigDecimal("12.50"), and parsing throws on null or non-numeric content.
			 */
			private String ENABLEDMONEY;

			public String getENABLEDMONEY() {
				return ENABLEDMONEY;
			}

			public void setENABLEDMONEY(String ENABLEDMONEY) {
				this.ENABLEDMONEY = ENABLEDMONEY;
			}

			public int getIOTP() {
				return IOTP;
			}

			public void setIOTP(int IOTP) {
				this.IOTP = IOTP;
			}

			public int getCUID() {
				return CUID;
			}

			public void setCUID(int CUID) {
				this.CUID = CUID;
			}

			public int getWID() {
				return WID;
			}

			public void setWID(int WID) {
				this.WID = WID;
			}

			public int getTOM() {
				return TOM;
			}

			public void setTOM(int TOM) {
				this.TOM = TOM;
			}

			public String getOPTP() {
				return OPTP;
			}

			public void setOPTP(String OPTP) {
				this.OPTP = OPTP;
			}

			public int getUN() {
				return UN;
			}

			public void setUN(int UN) {
				this.UN = UN;
			}

			public int getSMSSTATUS() {
				return SMSSTATUS;
			}

			public void setSMSSTATUS(int SMSSTATUS) {
				this.SMSSTATUS = SMSSTATUS;
			}

			public String getBABF() {
				return BABF;
			}

			public void setBABF(String BABF) {
				this.BABF = BABF;
			}

			public String getMFU() {
				return MFU;
			}

			public void setMFU(String MFU) {
				this.MFU = MFU;
			}

			public String getCUN() {
				return CUN;
			}

			public void setCUN(String CUN) {
				this.CUN = CUN;
			}

			public String getSID() {
				return SID;
			}

			public void setSID(String SID) {
				this.SID = SID;
			}


		}

		public static class WillertDetailedBean {

			private String BLAF;
			private String BLBF;
			private int CID;
			/**
			 * Stays null when no DicBean has been set, so callers must check it before reading any
			 * ZA or param value from it.
			 */
			private DicBean dic;
			private String IOM;
			private int IOTP;
			private int TXM;
			private int STA;
			private String OPTM;
			private String MFD;
			private int WID;
			private String MFVS;
			private int OPTY;
			private String MUS;
			private String MEMO;

			public int getIOTP() {
				return IOTP;
			}

			public void setIOTP(int IOTP) {
				this.IOTP = IOTP;
			}

			public String getBLAF() {
				return BLAF;
			}

			public void setBLAF(String BLAF) {
				this.BLAF = BLAF;
			}

			public String getBLBF() {
				return BLBF;
			}

			public void setBLBF(String BLBF) {
				this.BLBF = BLBF;
			}

			public String getMFVS() {
				return MFVS;
			}

			public void setMFVS(String MFVS) {
				this.MFVS = MFVS;
			}

			public int getWID() {
				return WID;
			}

			public void setWID(int WID) {
				this.WID = WID;
			}

			public int getOPTY() {
				return OPTY;
			}

			public void setOPTY(int OPTY) {
				this.OPTY = OPTY;
			}

			public String getIOM() {
				return IOM;
			}

			public void setIOM(String IOM) {
				this.IOM = IOM;
			}

			public String getMFD() {
				return MFD;
			}

			public void setMFD(String MFD) {
				this.MFD = MFD;
			}

			public String getMUS() {
				return MUS;
			}

			public void setMUS(String MUS) {
				this.MUS = MUS;
			}

			public String getMEMO() {
				return MEMO;
			}

			public void setMEMO(String MEMO) {
				this.MEMO = MEMO;
			}

			public int getCID() {
				return CID;
			}

			public void setCID(int CID) {
				this.CID = CID;
			}

			public DicBean getDic() {
				return dic;
			}

			public void setDic(DicBean dic) {
				this.dic = dic;
			}

			public int getSTA() {
				return STA;
			}

			public void setSTA(int STA) {
				this.STA = STA;
			}

			public int getTXM() {
				return TXM;
			}

			public void setTXM(int TXM) {
				this.TXM = TXM;
			}

			public String getOPTM() {
				return OPTM;
			}

			public void setOPTM(String OPTM) {
				this.OPTM = OPTM;
			}

			/**
			 * ZA0100 here is a String, while MeetingBean and this file's CusBean declare it as
			 * int; param03 is text and param04 an int, so the two param fields cannot be compared
			 * without conversion.
			 */
			public static class DicBean {

				private String ZA0105;
				private String ZA0101;
				private int ZA0103;
				private String ZA0100;
				private String param03;
				private int param04;
				private int ZA0104;
				/**
				 * ZA0108 is text here but long in CusBean, so any comparison between the two needs
				 * Long.parseLong on this value or String.valueOf on the other.
				 */
				private String ZA0108;

				public int getZA0104() {
					return ZA0104;
				}

				public void setZA0104(int ZA0104) {
					this.ZA0104 = ZA0104;
				}

				public String getZA0105() {
					return ZA0105;
				}

				public void setZA0105(String ZA0105) {
					this.ZA0105 = ZA0105;
				}

				public String getParam03() {
					return param03;
				}

				public void setParam03(String param03) {
					this.param03 = param03;
				}

				public int getZA0103() {
					return ZA0103;
				}

				public void setZA0103(int ZA0103) {
					this.ZA0103 = ZA0103;
				}

				public int getParam04() {
					return param04;
				}

				public void setParam04(int param04) {
					this.param04 = param04;
				}

				public String getZA0100() {
					return ZA0100;
				}

				public void setZA0100(String ZA0100) {
					this.ZA0100 = ZA0100;
				}

				public String getZA0101() {
					return ZA0101;
				}

				public void setZA0101(String ZA0101) {
					this.ZA0101 = ZA0101;
				}

				public String getZA0108() {
					return ZA0108;
				}

				public void setZA0108(String ZA0108) {
					this.ZA0108 = ZA0108;
				}
			}
		}
	}
}
