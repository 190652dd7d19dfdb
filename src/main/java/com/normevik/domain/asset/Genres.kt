/*
 * Maps numeric genre codes and, per genre, numeric sub-genre codes to Spanish display labels. The
 * top-level table is filled once per instance in the init block and read by getGenre. getSubGenre
 * instead rebuilds a small table for the requested genre on every call and looks the sub-code up
 * in it. Both lookups return null rather than throwing when a code has no label, so callers must
 * handle a missing entry. No call order is needed beyond constructing the object.
 */
package com.normevik.domain.asset

class Genres {

    /**
     * Top-level genre table keyed by codes 0 through 15. It is a public mutable map, so any entry
     * a caller changes or adds is what getGenre later returns for this instance.
     */
    val dict = HashMap<Int, String>()

    /**
     * Runs once at construction, so the genre table is complete before any lookup; code 0 is an
     * explicit "none" entry, not an absence.
     */
    init {
        //Generos
        dict[0] = "none"
        dict[1] = "cine"
        dict[2] = "deportes"
        dict[3] = "música"
        dict[4] = "documental"
        dict[5] = "programa"
        dict[6] = "telefilm"
        dict[7] = "serie"
        dict[8] = "informativo"
        dict[9] = "ocio"
        dict[10] = "divulgativo"
        dict[11] = "infantil"
        dict[12] = "adultos"
        dict[13] = "audio"
        dict[14] = "cortometraje"
        dict[15] = "radio"
    }

    /**
     * Resolves a sub-genre label by first choosing the table for genre and then reading value from
     * it. For example, getSubGenre(2, 6) fills the sports table and returns "fútbol", while
     * getSubGenre(3, 12) returns null because the music table stops at key 10.
     */
    fun getSubGenre(genre: Int, value: Int): String? {
        //SubGeneros
        val subDict = HashMap<Int, String>()
        // The when has no else branch, so a genre outside 0..15, such as 16 or -1, leaves the map
        // empty and every value yields null.
        when (genre) {
            // Genre 0 has the single sub-code 0, which maps to "none", so any other value under it
            // returns null.
            0 -> {
                subDict[0] = "none"
            }
            // Unlike the other tables, the film table has no key 0, so getSubGenre(1, 0) returns
            // null instead of an "otros" label.
            1 -> {
                subDict[1] = "comedia"
                subDict[2] = "policiaco"
                subDict[3] = "western"
                subDict[4] = "bélico"
                subDict[5] = "fantasía"
                subDict[6] = "acción"
                subDict[7] = "suspense"
                subDict[8] = "drama"
                subDict[9] = "histórico"
                subDict[10] = "dibujos animados"
                subDict[11] = "animación"
                subDict[12] = "terror"
                subDict[13] = "ciencia ficción"
                subDict[14] = "musical"
                subDict[15] = "aventura"
            }
            2 -> {
                subDict[0] = "otros"
                subDict[1] = "programa deportivo"
                subDict[2] = "ciclismo"
                subDict[3] = "esquí"
                subDict[4] = "boxeo"
                subDict[5] = "motor"
                subDict[6] = "fútbol"
                subDict[7] = "voleibol"
                subDict[8] = "vela"
                subDict[9] = "natación"
                subDict[10] = "artes marciales"
                subDict[11] = "baloncesto"
                subDict[12] = "balonmano"
                subDict[13] = "tenis"
                subDict[14] = "atletismo"
                subDict[15] = "golf"
            }
            3 -> {
                subDict[0] = "otros"
                subDict[1] = "concierto"
                subDict[2] = "especial"
                subDict[3] = "programa / Magazín"
                subDict[4] = "danza Ballet"
                subDict[5] = "ópera"
                subDict[6] = "zarzuela"
                subDict[7] = "flamenco"
                subDict[8] = "videoclips"
                subDict[9] = "entrevista"
                subDict[10] = "reportaje"
            }
            4 -> {
                subDict[0] = "otros"
                subDict[1] = "cultura"
                subDict[2] = "geografía"
                subDict[3] = "deportes"
                subDict[4] = "histórico"
                subDict[5] = "biográfico"
                subDict[6] = "tecnología"
                subDict[7] = "científico"
                subDict[8] = "social"
                subDict[9] = "ecología"
                subDict[10] = "naturaleza"
                subDict[11] = "cine"
                subDict[12] = "viajes y aventuras"
                subDict[13] = "arte"
                subDict[14] = "literatura"
                subDict[15] = "caza y pesca"
            }
            5 -> {
                subDict[0] = "otros"
                subDict[1] = "toros"
                subDict[2] = "televenta"
                subDict[3] = "teatro"
                subDict[4] = "religioso"
            }
            // Labels are returned verbatim, and the same concept can be spelled differently across
            // genres: key 9 is "historico" here but "histórico" under genre 1. Callers should not
            // compare labels between genres.
            6 -> {
                subDict[0] = "otros"
                subDict[1] = "comedia"
                subDict[2] = "policiaco"
                subDict[3] = "western"
                subDict[4] = "bélico"
                subDict[5] = "fantasía"
                subDict[6] = "acción"
                subDict[7] = "suspense"
                subDict[8] = "drama"
                subDict[9] = "historico"
                subDict[10] = "dibujos animados"
                subDict[11] = "animación"
                subDict[12] = "terror"
                subDict[13] = "ciencia ficción"
                subDict[14] = "musical"
                subDict[15] = "aventuras"
            }
            7 -> {
                subDict[0] = "otros"
                subDict[1] = "comedia"
                subDict[2] = "policiaca"
                subDict[3] = "terror"
                subDict[4] = "bélica"
                subDict[5] = "acción"
                subDict[6] = "fantasía"
                subDict[7] = "suspense"
                subDict[8] = "drama"
                subDict[9] = "histórica"
                subDict[10] = "dibujos animados"
                subDict[11] = "animación"
                subDict[12] = "vida cotidiana"
                subDict[13] = "telenovelas"
                subDict[14] = "ciencia ficción"
                subDict[15] = "aventuras"
            }
            // The news table covers keys 0 to 14, so getSubGenre(8, 15) returns null.
            8 -> {
                subDict[0] = "otros"
                subDict[1] = "avance"
                subDict[2] = "caza y pesca"
                subDict[3] = "reportajes"
                subDict[4] = "crónica"
                subDict[5] = "debate"
                subDict[6] = "entrevista"
                subDict[7] = "electoral"
                subDict[8] = "eventos especiales"
                subDict[9] = "diario"
                subDict[10] = "economía"
                subDict[11] = "deportes"
                subDict[12] = "tiempo"
                subDict[13] = "cultura y ocio"
                subDict[14] = "internacional"
            }
            9 -> {
                subDict[0] = "otros"
                subDict[1] = "magazín"
                subDict[2] = "concurso"
                subDict[3] = "reality Show"
                subDict[4] = "debate Show"
                subDict[5] = "talk Show"
                subDict[6] = "variedades"
                subDict[7] = "humor"
                subDict[8] = "retransmisión"
                subDict[9] = "crónica Rosa"
            }
            10 -> {
                subDict[0] = "otros"
                subDict[1] = "cocina"
                subDict[2] = "ciencias Ocultas"
                subDict[3] = "moda"
                subDict[4] = "científico"
                subDict[5] = "historia"
                subDict[6] = "arte"
                subDict[7] = "geografía"
                subDict[8] = "economía"
                subDict[9] = "viajes"
                subDict[10] = "naturaleza"
                subDict[11] = "caza y Pesca"
                subDict[12] = "hobbies / Ocio"
                subDict[13] = "tecnología"
                subDict[14] = "motor"
                subDict[15] = "idiomas"
            }
            11 -> {
                subDict[0] = "otros"
                subDict[1] = "dibujos animados"
                subDict[2] = "animación"
                subDict[3] = "programa / Magazín"
                subDict[4] = "concurso"
            }
            12 -> {
                subDict[0] = "otros"
                subDict[1] = "cine x"
                subDict[2] = "cine x gay"
                subDict[3] = "cine erótico"
                subDict[4] = "serie x"
                subDict[5] = "serie x gay"
                subDict[6] = "serie erotica"
            }
            13 -> {
                subDict[0] = "otros"
                subDict[1] = "pop"
                subDict[2] = "disco / Dance"
                subDict[3] = "música Folclórica"
                subDict[4] = "flamenco"
                subDict[5] = "karaoke"
                subDict[6] = "radio"
                subDict[7] = "rock"
                subDict[8] = "clásica"
                subDict[9] = "jazz"
                subDict[10] = "blues"
                subDict[11] = "música latina"
                subDict[12] = "bandas sonoras"
                subDict[13] = "rap / hip-hop"
                subDict[14] = "música tradicional"
            }
            14 -> {
                subDict[0] = "otros"
                subDict[1] = "comedia"
                subDict[2] = "policiaco"
                subDict[3] = "western"
                subDict[4] = "bélico"
                subDict[5] = "fantasía"
                subDict[6] = "acción"
                subDict[7] = "suspense"
                subDict[8] = "drama"
                subDict[9] = "histórico"
                subDict[10] = "dibujos Animados"
                subDict[11] = "animación"
                subDict[12] = "terror"
                subDict[13] = "ciencia Ficción"
                subDict[14] = "musical"
                subDict[15] = "aventuras"
            }
            // Here key 0 is a category label rather than "none" or "otros". Only keys 0 to 3
            // exist, so a value of 4 or higher returns null.
            15 -> {
                subDict[0] = "informativo"
                subDict[1] = "ocio"
                subDict[2] = "deportes"
                subDict[3] = "música"
            }
        }
        // HashMap.get returns null for a missing key, which covers both an unknown genre and a
        // value beyond the chosen table's range.
        return subDict[value]
    }

    /**
     * Reads the table built in init. Codes outside 0..15 return null, and getGenre(0) returns the
     * literal "none", not null.
     */
    fun getGenre(value: Int): String? {
        return dict[value]
    }

}
