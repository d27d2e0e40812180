package app.onboarding

/** The pages' name for the advancer that onSelected hands them. */
typealias CompletionCallback = PageAdvancer
