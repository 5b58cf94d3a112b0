// Stand-in for Huawei's task library (com.huawei.hmf:tasks) com.huawei.hmf.tasks.OnCompleteListener: not served here.
package com.huawei.hmf.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
