package app.base;

/**
 *    desc   : 业务 Activity 基类（与 {@link BaseActivity} 相同，部分界面以这个名字继承）
 */
public abstract class AppActivity extends BaseActivity {
}
