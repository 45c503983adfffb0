package com.veldalin.sns.bean;

import java.io.Serializable;

public class AuthStatusBean implements Serializable {
    /** 0 under review, 1 passed, 2 refused, 3 not submitted yet */
    private int status;
    /** the step to resume at: 0 and 1 user info, 2 mobile, 3 upload, 4 real name */
    private int submitStep;

    public int getStatus() {
        return status;
    }

    public int getSubmitStep() {
        return submitStep;
    }
}
