package com.branetor.apps.core.utills

import com.google.gson.reflect.TypeToken

// Carries the generic List<String> type for Gson deserialization.
class StringListTypeToken : TypeToken<List<String>>()
