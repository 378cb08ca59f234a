package com.app.jt_shop.bean;

/**
 * The reply of a meeting rating (rop.user.RegistrationComment): code "1" when saved, with the message to show.
 */
public class ConferenceEvluationBean extends StatusBean {
}
