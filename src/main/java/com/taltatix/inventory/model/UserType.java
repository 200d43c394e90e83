/*
 * User type flags, each a distinct power of two from 1 up to 65536, so one int can hold several
 * types: STORE_CLERK | STORE_MANAGER is 3, and (type & WAREHOUSE_CLERK) != 0 tests for one. The
 * matching string forms are in UserTypeNames.
 */
package com.taltatix.inventory.model;

public @interface UserType {
    /**
     * 管理员.
     */
    int ADMIN = 512;
    /**
     * 总部.
     */
    int HEADQUARTERS = 128;
    /**
     * 分部.
     */
    int BRANCH = 64;
    /**
     * 驾驶员.
     */
    int DRIVER = 4096;
    /**
     * 接收员.
     */
    int TAKEOVER = 1024;
    /**
     * 接收主管.
     */
    int TAKEOVER_MANAGER = 2048;
    /**
     * 财务审核.
     */
    int FINANCE_AUDIT = 32;
    /**
     * 财务员工.
     */
    int FINANCE_STAFF = 16;
    /**
     * 仓库管理员.
     */
    int WAREHOUSE_MANAGER = 8;
    /**
     * 仓库员工.
     */
    int WAREHOUSE_CLERK = 4;
    /**
     * 门店主管.
     */
    int STORE_MANAGER = 2;
    /**
     * 门店员工.
     */
    int STORE_CLERK = 1;

    /**
     * VIRTUAL 虚拟接口.
     */
    int VIRTUAL = 65536;
}
