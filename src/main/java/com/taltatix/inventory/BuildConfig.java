package com.taltatix.inventory;

/**
 * Build options. Written by hand: the Maven build has no Android Gradle plugin to generate it.
 */
public final class BuildConfig {
    /** The device check (support/SupportDevice) is in force. */
    public static final boolean CHECK_SN = true;
    public static final boolean USE_STUB_PICTURE = false;
    public static final boolean LOG_DUMP_JSON = false;
    public static final boolean DEVELOP_FEATURE = false;
    public static final boolean HARDCODE_BYPASS = false;
    /** When true, CentralService.getInstance builds the offline LoopbackCentralService. */
    public static final boolean CENTRAL_SERVICE_LOOPBACK = false;
    /** The label printer's WebSocket, used when the print list names no "ws:" address. */
    public static final String PRINT_WEB_SOCKET_URL = "ws://127.0.0.1:18766/print";
}
