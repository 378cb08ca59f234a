/*
 * Holds an int resultcode and a list of ResultBean entries, each carrying ids, ccc, param09,
 * param05, coo and the text fields za0103 and za0101; every method is a plain getter or setter
 * with no checks.
 */
package com.app.jt_shop.bean;

import java.util.List;

public class ConsultTypeBean {

	/**
	 * Spelled resultcode with a lower-case c, so its accessors are getResultcode and
	 * setResultcode, unlike getResultCode in the other beans.
	 */
	private int resultcode;
	/**
	 * A List rather than the single object used in the other beans; it is null until set, so
	 * callers must check it before iterating.
	 */
	private List<ResultBean> result;

	public int getResultcode() {
		return resultcode;
	}

	public void setResultcode(int resultcode) {
		this.resultcode = resultcode;
	}

	public List<ResultBean> getResult() {
		return result;
	}

	public void setResult(List<ResultBean> result) {
		this.result = result;
	}

	public static class ResultBean {

		private int ids;
		private double ccc;
		private int param09;
		private int param05;
		private String za0103;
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

		public String getZa0103() {
			return za0103;
		}

		public void setZa0103(String za0103) {
			this.za0103 = za0103;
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
}
