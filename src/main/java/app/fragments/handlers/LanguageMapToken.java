package app.fragments.handlers;

import com.dravirel.module.pojos.Language;

import java.util.HashMap;

/**
 * Carries the generic type HashMap<String, Language> through its superclass and declares no
 * members.
 */
public final class LanguageMapToken extends d.d.c.x.a<HashMap<String, Language>> {
}
