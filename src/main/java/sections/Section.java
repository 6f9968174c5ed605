package sections;

/** One section of a legacy menu; the legacy menu keeps only its title and titleOpen, so a section holds no fields. */
public final class Section {
}
