/* Stand-in for MobSDK (com.mob): OperationCallback, the answer to an SDK operation such as
 * MobSDK.submitPolicyGrantResult. */
package com.mob;

public abstract class OperationCallback<T> {

    public abstract void onComplete(T data);

    public abstract void onFailure(Throwable throwable);
}
