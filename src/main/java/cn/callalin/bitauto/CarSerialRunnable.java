/*
 * Runnable that calls BitAutoCarSerialActivity_.callSuperShowLoading on the activity it was built
 * with.
 */
package cn.callalin.bitauto;

class CarSerialRunnable implements Runnable {
	final BitAutoCarSerialActivity_ carSerialActivity;

	CarSerialRunnable(BitAutoCarSerialActivity_ carSerialActivity) {
		this.carSerialActivity = carSerialActivity;
	}

	public void run() {
		BitAutoCarSerialActivity_.callSuperShowLoading(carSerialActivity);
	}
}
