package api.sequencer

/** A locate-site load for the site the user picked (from a locate-site link); null for the site in use. */
class LocateSiteRequest(@JvmField val siteUrl: String?)
