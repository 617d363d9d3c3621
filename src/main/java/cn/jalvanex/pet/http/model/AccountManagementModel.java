/*
 * Holds account binding data: int qq and wx values plus a mobile string.
 */
package cn.jalvanex.pet.http.model;

public class AccountManagementModel {

    public int qq;
    public String mobile;
    public int wx;
}
