/*
 * Holds an activity and a loaded car list, so that when it runs it passes both to
 * CarSerialActivity_.callSuperShowCarTypes as a Runnable.
 */
package cn.callalin.bitauto;

import cn.callalin.bitauto.data.GroupedCarTypeListResultEntity;

class CarSerialResultRunnable implements Runnable {

    final CarSerialActivity_ owner;
	
	final GroupedCarTypeListResultEntity entity;

    CarSerialResultRunnable(CarSerialActivity_ owner, GroupedCarTypeListResultEntity entity) {
        this.owner = owner;
		this.entity = entity;
    }

    @Override
    public void run() {
		// 直接执行父类实现
		CarSerialActivity_.callSuperShowCarTypes(owner, entity);
    }
}
