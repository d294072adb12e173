/*
 * user stays null until a reply with at least one account is parsed; didRegister defaults to
 * false.
 */
package app.communication.responses;

import app.model.UserAccount;

/**
 * The answer of a user detail request: the account as the back end has it now. didRegister is
 * set when it was fetched while the user was registering.
 */
public class UserResponse extends BaseResponse {

    public UserAccount user;

    public boolean didRegister;
}
