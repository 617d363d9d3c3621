/*
 * A Serializable holder of a single public checked flag, which stays false until set.
 */
package cn.jalvanex.pet.http.model;

import java.io.Serializable;

public class LoginCheckInfo implements Serializable {

    public boolean isChecked;
}
