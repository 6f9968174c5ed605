package api.response;

public final class Persona {
    public Persona(String id, String description) {
        a4.l_2.e(id, "id");
        this.id = id;
        this.description = description;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            boolean result;

            if (obj instanceof Persona) {
                Persona other = (Persona) obj;
                if (a4.l_2.a(this.id, other.id)) {
                    if (a4.l_2.a(this.description, other.description)) {
                        result = true;
                        return result;
                    }
                }
            }

            result = false;
            return result;
        }
    }

    public final int hashCode() {
        int hash = this.id.hashCode();
        return hash * 31 + this.description.hashCode();
    }

    public final String toString() {
        return "Persona(id=" + this.id + ", description=" + this.description + ')';
    }

    public final String id;
    public final String description;
}
