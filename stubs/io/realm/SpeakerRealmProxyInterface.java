// Stand-in for Realm's generated SpeakerRealmProxyInterface: compile-level only, for the generated
// SpeakerRealmProxy; the in-memory store does not use it.
package io.realm;

import com.ixbetro.mblt.model.Company;
import com.ixbetro.mblt.model.Event;

public interface SpeakerRealmProxyInterface {
    long realmGet$mId();
    void realmSet$mId(long value);
    String realmGet$mName();
    void realmSet$mName(String value);
    String realmGet$mPhoto();
    void realmSet$mPhoto(String value);
    String realmGet$mBio();
    void realmSet$mBio(String value);
    String realmGet$mPosition();
    void realmSet$mPosition(String value);
    Company realmGet$mCompany();
    void realmSet$mCompany(Company value);
    String realmGet$mVkontakte();
    void realmSet$mVkontakte(String value);
    String realmGet$mFacebook();
    void realmSet$mFacebook(String value);
    String realmGet$mTwitter();
    void realmSet$mTwitter(String value);
    String realmGet$mGithub();
    void realmSet$mGithub(String value);
    String realmGet$mLinkedIn();
    void realmSet$mLinkedIn(String value);
    String realmGet$mWebsite();
    void realmSet$mWebsite(String value);
    RealmList<Event> realmGet$mEvents();
    void realmSet$mEvents(RealmList<Event> value);
}
