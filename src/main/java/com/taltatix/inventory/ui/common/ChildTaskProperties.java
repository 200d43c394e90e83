/*
 * Holds display text for each child-task status, covering available, then running and done for the
 * first and second rounds.
 */
package com.taltatix.inventory.ui.common;

public class ChildTaskProperties {

     public @interface Status {
          String AVAILABLE = "待领取";
          String FIRST_RUNNING = "初盘中";
          String FIRST_DONE = "初盘结束";
          String SECOND_AVAILABLE = "待复盘";
          String SECOND_RUNNING = "复盘中";
          String SECOND_DONE = "复盘结束";
     }

}
