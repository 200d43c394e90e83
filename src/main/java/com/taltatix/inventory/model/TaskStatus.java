/*
 * Task status codes as int constants running 0 to 7, with no gaps or repeats.
 */
package com.taltatix.inventory.model;

public @interface TaskStatus {
    int AVAILABLE = 0;
    int TAKEN = 1;
    int FIRST_RUN = 2;
    int FIRST_RUN_DONE = 3;
    int SECOND_RUN = 4;
    int DONE = 5;
    int ABORTED = 6;
    int DELETED = 7;
}
