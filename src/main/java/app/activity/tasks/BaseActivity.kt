package app.activity.tasks

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
