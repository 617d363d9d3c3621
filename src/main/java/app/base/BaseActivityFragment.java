package app.base;

/**
 *    desc   : 业务 Fragment 基类（与 {@link BaseFragment} 相同，部分界面以这个名字继承）
 */
public abstract class BaseActivityFragment<A extends BaseActivity> extends BaseFragment<A> {
}
