/*
 * Decimal string forms of the UserType flag values, with the same names and numbers, plus NONE as
 * "0" for no type. Being strings, they must be compared with equals. A combined mask such as 3 has
 * no constant of its own.
 */
package com.taltatix.inventory.model;

public @interface UserTypeNames {
    /**
     * 管理员.
     */
    String ADMIN = "512";

    /**
     * 总部.
     */
    String HEADQUARTERS = "128";

    /**
     * 分部.
     */
    String BRANCH = "64";

    /**
     * 驾驶员.
     */
    String DRIVER = "4096";

    /**
     * 接收员.
     */
    String TAKEOVER = "1024";

    /**
     * 接收主管.
     */
    String TAKEOVER_MANAGER = "2048";

    /**
     * 财务审核.
     */
    String FINANCE_AUDIT = "32";

    /**
     * 财务员工.
     */
    String FINANCE_STAFF = "16";

    /**
     * 仓库管理员.
     */
    String WAREHOUSE_MANAGER = "8";

    /**
     * 仓库员工.
     */
    String WAREHOUSE_CLERK = "4";

    /**
     * 门店主管.
     */
    String STORE_MANAGER = "2";

    /**
     * 门店员工.
     */
    String STORE_CLERK = "1";

    /**
     * VIRTUAL 虚拟接口.
     */
    String VIRTUAL = "65536";

    /**
     * NONE 无类别.
     */
    String NONE = "0";
}
